/*
 * Builds the save-file dialog. It inflates the layout, wires the save, cancel and list-tap
 * handlers, lists the device's saved CVT files, and shows everything in a bottom-anchored dialog
 * that is not cancelable. A view model scoped to this fragment drives the flow: uploadState feeds
 * both the file list adapter and the Save button's duplicate-name check, fileLoadResult triggers
 * the already-exists alert, and a true cvtSaved closes the dialog. The constructor takes the
 * device type name and the save, duplicate-name and cancel callbacks. The handlers need binding,
 * which exists only after onCreateDialog has run.
 */
package app.savefile;

import views.ViewLookup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;
import checks.NullChecks;
import kotlin.reflect.KClass;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.card.MaterialCardView;
import com.honeywell.easyset.ui.R;
import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.edittext.BoldEditText;
import com.honeywell.easyset.ui.textview.BoldTextview;

import androidx.fragment.app.FragmentActivity;

import extensions.StringHelpers;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelLazy;

import app.io.files.FileUtils;
import app.io.files.Logger2;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.devicedata.DeviceDataHelper;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import app.ble.ItemAdapter;
import app.ble.UiUpdateHandler;

import app.ble2.ActionResult;
import app.ble2.ObserverWrapper;

import app.config.listeners.ConfigListFinishAction;

import app.ui.binding.SaveFileDialogBinding;

import app.upload.UploadConfigViewModel;

import devicemessage.ChoiceItem;

public final class SaveFileDialogFragment extends DialogFragment {
    /**
     * Set only in onCreateDialog, and each reader throws an uninitialized error while it is still
     * null.
     */
    public SaveFileDialogBinding binding;
    public final ConfigListFinishAction cancelListener;
    /**
     * Copied into the view model's deviceName, which also names the versions folder that is
     * scanned for saved files.
     */
    public final String deviceTypeName;
    /**
     * Called on Save for a name that is not yet listed, with the trimmed name, the trimmed note
     * and false.
     */
    public final Function3 fileSaver;
    /**
     * Called on Save with the trimmed name when that name is already listed; it may be null, and
     * then such a save does nothing.
     */
    public final Function1 saveListener;
    /**
     * Built in the constructor, but the view model is only resolved when first read.
     */
    public final ViewModelLazy viewModelLazy;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Logger2.log("SaveFileDialogFragment", "onCreateDialog");
        FragmentActivity activity = requireActivity();
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_save_file, new LinearLayout(getActivity()), false);
        // i always holds the ID of the view being looked up, so a failed lookup leaves the
        // exception at the end naming the missing view.
        int i = R.id.cancel_button;
        PrimaryButton primaryButton = (PrimaryButton) ViewLookup.findChild(inflate, R.id.cancel_button);
        if (primaryButton != null) {
            i = R.id.confirm_btn_container;
            // This view, both dividers and the three published views only have to exist; none of
            // them goes into the binding.
            if (((BoldEditText) ViewLookup.findChild(inflate, R.id.confirm_btn_container)) != null) {
                i = R.id.divider1;
                if (ViewLookup.findChild(inflate, R.id.divider1) != null) {
                    i = R.id.divider2;
                    if (ViewLookup.findChild(inflate, R.id.divider2) != null) {
                        i = R.id.file_name_input;
                        BoldEditText boldEditText = (BoldEditText) ViewLookup.findChild(inflate, R.id.file_name_input);
                        if (boldEditText != null) {
                            i = R.id.file_name_list;
                            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChild(inflate, R.id.file_name_list);
                            if (recyclerView != null) {
                                i = R.id.note;
                                BoldTextview boldTextview = (BoldTextview) ViewLookup.findChild(inflate, R.id.note);
                                if (boldTextview != null) {
                                    i = R.id.publishedDate;
                                    if (((BoldTextview) ViewLookup.findChild(inflate, R.id.publishedDate)) != null) {
                                        i = R.id.publishedDateLabel;
                                        if (((BoldTextview) ViewLookup.findChild(inflate, R.id.publishedDateLabel)) != null) {
                                            i = R.id.publishedNote;
                                            if (((BoldTextview) ViewLookup.findChild(inflate, R.id.publishedNote)) != null) {
                                                i = R.id.save_button;
                                                PrimaryButton primaryButton2 = (PrimaryButton) ViewLookup.findChild(inflate, R.id.save_button);
                                                if (primaryButton2 != null) {
                                                    MaterialCardView materialCardView = (MaterialCardView) inflate;
                                                    // The root is cast to MaterialCardView, so the
                                                    // layout's top element must be a card.
                                                    this.binding = new SaveFileDialogBinding(materialCardView, primaryButton, boldEditText, recyclerView, boldTextview, primaryButton2);
                                                    NullChecks.checkValue(materialCardView, "getRoot(...)");
                                                    UploadConfigViewModel viewModel = getViewModel();
                                                    String typeName = this.deviceTypeName;
                                                    NullChecks.checkParameter(typeName, "<set-?>");
                                                    // Set before the file scan below, which builds its
                                                    // folder path from deviceName. The two observers
                                                    // that follow send fileLoadResult values to the
                                                    // already-exists alert (kind 1) and cvtSaved values
                                                    // to the dismiss branch (kind 2).
                                                    viewModel.deviceName = typeName;
                                                    ((UploadConfigViewModel) this.viewModelLazy.getValue()).fileLoadResult.observe(this, new ObserverWrapper(0, new SaveFileCallbacks(this, 1)));
                                                    ((UploadConfigViewModel) this.viewModelLazy.getValue()).cvtSaved.observe(this, new ObserverWrapper(0, new SaveFileCallbacks(this, 2)));
                                                    SaveFileDialogBinding saveFileDialogBinding = this.binding;
                                                    if (saveFileDialogBinding == null) {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    // Kind 0 of the click listener is Save, and kind 1
                                                    // is Cancel.
                                                    saveFileDialogBinding.saveButton.setOnClickListener(new SaveFileClickListener(this, 0));
                                                    SaveFileDialogBinding saveFileDialogBinding2 = this.binding;
                                                    if (saveFileDialogBinding2 == null) {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    saveFileDialogBinding2.cancelButton.setOnClickListener(new SaveFileClickListener(this, 1));
                                                    ItemAdapter itemAdapter = new ItemAdapter();
                                                    // Tapping a list item copies its name into the file
                                                    // name field through kind 0 of SaveFileCallbacks,
                                                    // and the secondary list starts empty.
                                                    itemAdapter.primary = new SaveFileCallbacks(this, 0);
                                                    itemAdapter.secondary = new ArrayList();
                                                    SaveFileDialogBinding saveFileDialogBinding3 = this.binding;
                                                    if (saveFileDialogBinding3 == null) {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    saveFileDialogBinding3.fileNameList.setAdapter(itemAdapter);
                                                    ((UploadConfigViewModel) this.viewModelLazy.getValue()).uploadState.observe(this, new ObserverWrapper(0, new UiUpdateHandler(4, itemAdapter)));
                                                    // A list posted to uploadState below reaches the
                                                    // adapter through the observer registered just
                                                    // above, and the Save listener reads the same value
                                                    // for its duplicate check.
                                                    UploadConfigViewModel uploadConfigViewModel = (UploadConfigViewModel) this.viewModelLazy.getValue();
                                                    String str = FileUtils.folderPath;
                                                    File folderFile = FileUtils.getFolderFile("documents/config/versions/" + FileUtils.baseName(uploadConfigViewModel.deviceName));
                                                    // If the folder does not exist, uploadState is left
                                                    // as it was, so the list gets nothing new and Save
                                                    // treats every name as new unless an earlier list is
                                                    // still held.
                                                    if (folderFile.exists()) {
                                                        // Each entry directly under the folder counts as a
                                                        // version, and only the entries that are directories
                                                        // are searched.
                                                        ArrayList<File> listFiles2 = FileUtils.listFiles2(folderFile);
                                                        ArrayList arrayList = new ArrayList();
                                                        // HH is the 24-hour clock, so 02:05 and 14:05 print
                                                        // differently. The formatter uses the default locale and
                                                        // time zone.
                                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                                        Iterator<File> it = listFiles2.iterator();
                                                        NullChecks.checkValue(it, "iterator(...)");
                                                        // Collect the saved CVT files of every version folder, skipping the default ones.
                                                        while (it.hasNext()) {
                                                            File next = it.next();
                                                            NullChecks.checkValue(next, "next(...)");
                                                            File file = next;
                                                            if (file.isDirectory()) {
                                                                String str2 = FileUtils.folderPath;
                                                                // Only the CVT subfolder of each version is read,
                                                                // and only plain files in it are kept.
                                                                Iterator<File> it2 = FileUtils.listFiles2(FileUtils.getSubFile(file, "CVT")).iterator();
                                                                NullChecks.checkValue(it2, "iterator(...)");
                                                                while (it2.hasNext()) {
                                                                    File next2 = it2.next();
                                                                    NullChecks.checkValue(next2, "next(...)");
                                                                    File file2 = next2;
                                                                    // The prefix test ignores case, so "Default.cvt" and
                                                                    // "default_a" are skipped while "my_default" is
                                                                    // kept.
                                                                    if (file2.isFile() && !StringHelpers.startsWith(file2.getName(), "default", true) && !StringHelpers.startsWith(file2.getName(), "default_", true)) {
                                                                        String name = file2.getName();
                                                                        NullChecks.checkValue(name, "getName(...)");
                                                                        // lastModified is in milliseconds and is formatted
                                                                        // with the pattern above, which gives text such as a
                                                                        // date followed by 14:05:09.
                                                                        String format = simpleDateFormat.format(Long.valueOf(file2.lastModified()));
                                                                        NullChecks.checkValue(format, "format(...)");
                                                                        String name2 = file.getName();
                                                                        NullChecks.checkValue(name2, "getName(...)");
                                                                        // Each item holds the file name, its modified-time
                                                                        // text and its version folder, so the same file name
                                                                        // saved under two versions gives two items.
                                                                        arrayList.add(new ChoiceItem(name, format, name2));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        ActionResult actionResult = new ActionResult(arrayList);
                                                        // Replaces any earlier list, which refreshes the
                                                        // adapter and the Save duplicate check at the same
                                                        // time.
                                                        uploadConfigViewModel.uploadState.setValue(actionResult);
                                                    }
                                                    // The fragment-level flag is what the fragment
                                                    // applies to the dialog it shows. getDialog is
                                                    // normally still null while onCreateDialog runs, so
                                                    // the direct call below only has an effect when a
                                                    // dialog already exists.
                                                    setCancelable(false);
                                                    Dialog dialog = getDialog();
                                                    if (dialog != null) {
                                                        dialog.setCancelable(false);
                                                    }
                                                    FragmentActivity activity2 = requireActivity();
                                                    // A new Dialog is built here instead of calling the
                                                    // superclass, and this is the dialog the fragment
                                                    // shows.
                                                    Dialog newDialog = new Dialog(activity2);
                                                    // 1 is Window.FEATURE_NO_TITLE, and a window feature
                                                    // has to be requested before setContentView.
                                                    newDialog.requestWindowFeature(1);
                                                    Window window = newDialog.getWindow();
                                                    WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                                                    if (attributes != null) {
                                                        // 80 is Gravity.BOTTOM, which anchors the dialog
                                                        // window to the bottom of the screen.
                                                        attributes.gravity = 80;
                                                    }
                                                    if (attributes != null) {
                                                        attributes.horizontalMargin = 16.0f;
                                                    }
                                                    Window window2 = newDialog.getWindow();
                                                    if (window2 != null) {
                                                        // The changed attributes are written back so that
                                                        // the gravity and margin apply to the window.
                                                        window2.setAttributes(attributes);
                                                    }
                                                    Window window3 = newDialog.getWindow();
                                                    // Throws if the dialog has no window, because the
                                                    // background cannot be set without one.
                                                    NullChecks.checkNotNull(window3);
                                                    // Color 0 is fully transparent, so only the inflated
                                                    // card is drawn and no default window background
                                                    // shows.
                                                    window3.setBackgroundDrawable(new ColorDrawable(0));
                                                    newDialog.setContentView(materialCardView);
                                                    return newDialog;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view lookup returns null; the message gives the resource name
        // of the ID held in i.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    /**
     * Rejects a null device type name at once and stores the three callbacks as given;
     * saveListener and cancelListener are checked for null before use.
     */
    public SaveFileDialogFragment(String str, Function3 saveHandler, Function1 callback, ConfigListFinishAction configListFinishAction) {
        NullChecks.checkParameter(str, "deviceTypeName");
        this.deviceTypeName = str;
        this.fileSaver = saveHandler;
        this.saveListener = callback;
        this.cancelListener = configListFinishAction;
        Function0 ownerProducer = () -> this;
        // The store owner is this fragment itself, so the view model belongs to this dialog and
        // not to its activity; the NONE mode adds no locking.
        Lazy codec = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        KClass typeRef = Reflection.getOrCreateKotlinClass(UploadConfigViewModel.class);
        Function0 viewModelFactoryLambda = () -> ((ViewModelStoreOwner) codec.getValue()).getViewModelStore();
        Function0 viewModelFactoryLambda2 = () -> getDefaultViewModelCreationExtras();
        Function0 viewModelFactoryAdapter = () -> getDefaultViewModelProviderFactory();
        // The store, the factory and the creation extras are all read from this fragment on the
        // first getValue, which needs the fragment to be attached at that point.
        this.viewModelLazy = new ViewModelLazy(typeRef, viewModelFactoryLambda, viewModelFactoryAdapter, viewModelFactoryLambda2);
    }

    /**
     * Every call after the first returns the same instance that viewModelLazy cached.
     */
    public final UploadConfigViewModel getViewModel() {
        return (UploadConfigViewModel) viewModelLazy.getValue();
    }
}

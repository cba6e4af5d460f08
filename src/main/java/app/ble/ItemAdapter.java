/*
 * Drives four different lists with one adapter class, picking the behaviour from the type fixed by
 * the constructor: Bluetooth devices (0), plain strings (1), choice items (2) and files (3). Each
 * constructor stores a list and a helper in primary and secondary, but which field holds the list
 * differs per type, so a(), d() and e() each switch on type to read it back the same way. e()
 * inflates the row layout for the type and wraps it in the matching holder, d() fills that holder
 * for one position and installs its click listeners, and a() reports how many rows there are.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;

import app.ble.model.BleDevice;
import app.config.ActionClickListener;
import app.config.ConfigViewHolder;
import app.ble2.AppContext;
import app.ble2.AppPrefs;
import app.download.ViewClickListener;
import app.download.ViewHolder;
import app.datamanager.EventDispatcher;
import app.ui.binding.ConstraintItemBinding;
import app.ui.binding.PanelBinding;
import app.ui.binding.RelativeHeaderBinding;
import app.ui.choice.ChoiceViewHolder;
import app.io.files.FileUtils;
import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.ui.textview.MediumTextView;
import devicemessage.ChoiceItem;
import maintenance.MaintenanceCallback;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import n0.W_2;
import androidx.viewbinding.ViewBindings;

public final class ItemAdapter extends n0.y_2 {
    /**
     * The Context for device lists, or the list itself for string and file lists; the no-argument
     * constructor leaves it null.
     */
    public Object primary;
    /**
     * The device list or choice list, or else the callback or listener for string and file lists.
     */
    public Object secondary;
    // Selects which kind of list this adapter shows
    public final int type;

    /**
     * Builds the choice-list adapter without setting either field, so the list of ChoiceItem must
     * be placed in secondary before a() or d() run; otherwise size() and get() are called on null
     * and throw.
     */
    public ItemAdapter() {
        super();
        this.type = 2;
    }

    public ItemAdapter(Context context, ArrayList deviceList, ScanDeviceViewModel viewModel) {
        super();
        this.type = 0;
        Z2.h.e(deviceList, "deviceList");
        Z2.h.e(viewModel, "viewModel");
        this.primary = context;
        // The list is stored by reference, not copied, so a() and d() see whatever the caller's
        // list holds at the time they run.
        this.secondary = deviceList;
    }

    public ItemAdapter(ArrayList fileList, EventDispatcher listener) {
        super();
        this.type = 3;
        this.primary = fileList;
        this.secondary = listener;
    }

    public ItemAdapter(ArrayList deviceList, MaintenanceCallback callback) {
        super();
        this.type = 1;
        Z2.h.e(deviceList, "list");
        this.primary = deviceList;
        this.secondary = callback;
    }

    public final void refresh() {
        c();
    }

    @Override
    public final int a() {
        int kind = this.type;
        Object obj = this.secondary;
        // Types 0 and 2 count secondary while 1 and the default count primary, mirroring where
        // each constructor put the list; every type above 2 takes the default branch.
        switch (kind) {
            case 0:
                List list = (List) obj;
                return list.size();
            case 1:
                ArrayList arrayList = (ArrayList) this.primary;
                return arrayList.size();
            case 2:
                ArrayList choiceList = (ArrayList) obj;
                return choiceList.size();
            default:
                ArrayList fileList = (ArrayList) this.primary;
                return fileList.size();
        }
    }

    @Override
    public final void d(W_2 vh, int position) {
        int kind = type;
        Object secondaryData = this.secondary;
        Object primaryData = this.primary;
        switch (kind) {
            case 0:
                DeviceViewHolder deviceViewHolder = (DeviceViewHolder) vh;
                BleDevice bleDevice = (BleDevice) ((List) secondaryData).get(position);
                BluetoothDevice bluetoothDevice = bleDevice.device;
                deviceViewHolder.nameText.setText(bluetoothDevice.getName());
                deviceViewHolder.addressText.setText(bluetoothDevice.getAddress());
                // State 1 gets the status_connected colour and the connected icon; 1000 keeps the
                // disabled icon but uses the status_connected_issue colour; any other value gets
                // status_disconnected. For example state 2 passes both inequalities and lands in
                // the first branch.
                int connection = bleDevice.state;
                MediumTextView statusText = deviceViewHolder.statusText;
                ImageView imageView = deviceViewHolder.iconView;
                Context context = (Context) primaryData;
                if (connection != 1) {
                    if (connection != 1000) {
                        // Text comes from the passed context, while colours and drawables come
                        // from the application in AppPrefs.context. If that holder is unset, the
                        // bind ends with an exception before the row gets its click listener.
                        statusText.setText(context.getResources().getString(2131820753));
                        AppContext holder = AppPrefs.context;
                        if (holder == null) {
                            Z2.h.h("context");
                            throw null;
                        }
                        statusText.setTextColor(((UDCApplication) holder.application).getResources().getColor(R.color.status_disconnected, null));
                        AppContext holder2 = AppPrefs.context;
                        if (holder2 == null) {
                            Z2.h.h("context");
                            throw null;
                        }
                        Resources resources = ((UDCApplication) holder2.application).getResources();
                        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.disable_background, null);
                        Z2.h.b(drawable);
                        imageView.setImageDrawable(drawable);
                    } else {
                        statusText.setText(context.getResources().getString(2131820751));
                        AppContext holder = AppPrefs.context;
                        if (holder == null) {
                            Z2.h.h("context");
                            throw null;
                        }
                        statusText.setTextColor(((UDCApplication) holder.application).getResources().getColor(R.color.status_connected_issue, null));
                        AppContext holder2 = AppPrefs.context;
                        if (holder2 == null) {
                            Z2.h.h("context");
                            throw null;
                        }
                        Resources resources = ((UDCApplication) holder2.application).getResources();
                        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.disable_background, null);
                        Z2.h.b(drawable);
                        imageView.setImageDrawable(drawable);
                    }
                } else {
                    statusText.setText(context.getResources().getString(2131820752));
                    AppContext holder = AppPrefs.context;
                    if (holder == null) {
                        Z2.h.h("context");
                        throw null;
                    }
                    statusText.setTextColor(((UDCApplication) holder.application).getResources().getColor(R.color.status_connected, null));
                    AppContext holder2 = AppPrefs.context;
                    if (holder2 == null) {
                        Z2.h.h("context");
                        throw null;
                    }
                    Resources resources = ((UDCApplication) holder2.application).getResources();
                    Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_device_connected, null);
                    Z2.h.b(drawable);
                    imageView.setImageDrawable(drawable);
                }
                // A new listener is attached on every bind and captures this position's BleDevice,
                // so a tap always connects the device whose name the row currently shows.
                deviceViewHolder.a.setOnClickListener(new ClickListener(0, bleDevice));
                return;
            case 1:
                ConfigViewHolder configViewHolder = (ConfigViewHolder) vh;
                ArrayList arrayList = (ArrayList) primaryData;
                Object item = arrayList.get(position);
                Z2.h.d(item, "get(...)");
                // Every element of a type 1 list must be a String; anything else fails this cast.
                String str = (String) item;
                PanelBinding panelBinding = configViewHolder.binding;
                ((MediumTextView) panelBinding.firstView).setText(str);
                // The tap is handed to the holder's adapter with action code 0 and the string
                // shown in the row.
                panelBinding.root.setOnClickListener(new ActionClickListener(configViewHolder.adapter, 0, str));
                return;
            case 2:
                ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) vh;
                Object choice = ((ArrayList) secondaryData).get(position);
                Z2.h.d(choice, "get(...)");
                ChoiceItem choiceItem = (ChoiceItem) choice;
                ConstraintItemBinding constraintItemBinding = choiceViewHolder.binding;
                ((MediumTextView) constraintItemBinding.firstView).setText(choiceItem.title);
                ((MediumTextView) constraintItemBinding.secondView).setText(choiceItem.subtitle);
                ((MediumTextView) constraintItemBinding.thirdView).setText(choiceItem.description);
                // Here the action code is 4 and the whole ChoiceItem is passed, not only its
                // title.
                constraintItemBinding.root.setOnClickListener(new ActionClickListener(choiceViewHolder.adapter, 4, choiceItem));
                return;
            default:
                // Type 3 and any unknown type bind as file rows, so the holder must be the
                // ViewHolder made by the default branch of e().
                ViewHolder fileViewHolder = (ViewHolder) vh;
                File fileItem = (File) ((ArrayList) primaryData).get(position);
                Z2.h.e(fileItem, "file");
                RelativeHeaderBinding relativeHeaderBinding = fileViewHolder.binding;
                ((TextView) relativeHeaderBinding.thirdView).setText(FileUtils.displayName(fileItem));
                // File.lastModified returns 0 for a missing or unreadable file, so such a row
                // shows the epoch in the default time zone, e.g. 1970-01-01 00:00:00 under UTC.
                long lastModified = fileItem.lastModified();
                Object[] formatArgs = new Object[1];
                // A fresh formatter per bind, using the default locale and time zone; HH is the
                // 24-hour clock, so 3:05:09 pm prints as 15:05:09.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                Z2.h.d(calendar, "getInstance(...)");
                calendar.setTimeInMillis(lastModified);
                formatArgs[0] = dateFormat.format(calendar.getTime());
                Z2.h.d(formatArgs[0], "format(...)");
                TextView textView = (TextView) relativeHeaderBinding.secondView;
                String string = textView.getContext().getString(2131820702);
                Z2.h.d(string, "getString(...)");
                // The formatted date fills the single format argument of a string resource read
                // through the row's own context.
                textView.setText(String.format(string, Arrays.copyOf(formatArgs, 1)));
                // Both icons get listeners bound to the owning adapter and the same file,
                // differing only in the code 0 or 1.
                ItemAdapter adapter = fileViewHolder.owner;
                ((ImageView) relativeHeaderBinding.fourthView).setOnClickListener(new ViewClickListener(adapter, fileItem, 0));
                ((ImageView) relativeHeaderBinding.firstView).setOnClickListener(new ViewClickListener(adapter, fileItem, 1));
                return;
        }
    }

    @Override
    public final W_2 e(ViewGroup viewGroup) {
        // Each branch inflates with attachToRoot false, so the parent supplies only layout
        // parameters and the row view is returned unattached.
        int kind = this.type;
        switch (kind) {
            case 0:
                Z2.h.e(viewGroup, "parent");
                LayoutInflater deviceInflater = LayoutInflater.from(viewGroup.getContext());
                View deviceView = deviceInflater.inflate(2131493025, viewGroup, false);
                Z2.h.d(deviceView, "inflate(...)");
                return new DeviceViewHolder(deviceView);
            case 1:
                Z2.h.e(viewGroup, "parent");
                LayoutInflater configInflater = LayoutInflater.from(viewGroup.getContext());
                View configView = configInflater.inflate(2131492970, viewGroup, false);
                // The id is updated just before each lookup, so when one fails the exception below
                // names the first absent child; e.g. if checkID is found but commonBG is not, the
                // message names commonBG.
                int missingConfigId = R.id.checkID;
                if (((AppCompatImageView) ViewBindings.findChildViewById(configView, R.id.checkID)) != null) {
                    missingConfigId = R.id.commonBG;
                    if (ViewBindings.findChildViewById(configView, R.id.commonBG) != null) {
                        missingConfigId = R.id.connectedTv;
                        MediumTextView connectedText = (MediumTextView) ViewBindings.findChildViewById(configView, R.id.connectedTv);
                        if (connectedText != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) configView;
                            // Only connectedTv goes into the binding; checkID and commonBG must
                            // exist but are not kept.
                            return new ConfigViewHolder(this, new PanelBinding(constraintLayout, connectedText, 3));
                        }
                    }
                }
                // Reached only when a required child is missing, and reported as a
                // NullPointerException carrying that child's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(configView.getResources().getResourceName(missingConfigId)));
            case 2:
                Z2.h.e(viewGroup, "parent");
                LayoutInflater choiceInflater = LayoutInflater.from(viewGroup.getContext());
                View choiceView = choiceInflater.inflate(2131493030, viewGroup, false);
                // Same scheme with three text views checked in order, and all three kept in the
                // binding.
                int missingChoiceId = 2131296648;
                MediumTextView firstText = (MediumTextView) ViewBindings.findChildViewById(choiceView, 2131296648);
                if (firstText != null) {
                    missingChoiceId = 2131296828;
                    MediumTextView secondText = (MediumTextView) ViewBindings.findChildViewById(choiceView, 2131296828);
                    if (secondText != null) {
                        missingChoiceId = 2131297123;
                        MediumTextView thirdText = (MediumTextView) ViewBindings.findChildViewById(choiceView, 2131297123);
                        if (thirdText != null) {
                            ConstraintLayout choiceLayout = (ConstraintLayout) choiceView;
                            return new ChoiceViewHolder(this, new ConstraintItemBinding(choiceLayout, firstText, secondText, thirdText, 1));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(choiceView.getResources().getResourceName(missingChoiceId)));
            default:
                Z2.h.e(viewGroup, "parent");
                LayoutInflater fileInflater = LayoutInflater.from(viewGroup.getContext());
                View fileView = fileInflater.inflate(2131493032, viewGroup, false);
                // Six children are checked in order; the guideline and the last one must exist but
                // are not kept, while two images and two text views go into the binding.
                int missingFileId = 2131296675;
                if (((Guideline) ViewBindings.findChildViewById(fileView, 2131296675)) != null) {
                    missingFileId = 2131296741;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(fileView, 2131296741);
                    if (imageView != null) {
                        missingFileId = 2131296742;
                        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(fileView, 2131296742);
                        if (secondImage != null) {
                            missingFileId = 2131297090;
                            TextView textView = (TextView) ViewBindings.findChildViewById(fileView, 2131297090);
                            if (textView != null) {
                                missingFileId = 2131297092;
                                TextView secondText = (TextView) ViewBindings.findChildViewById(fileView, 2131297092);
                                if (secondText != null) {
                                    missingFileId = 2131297132;
                                    if (ViewBindings.findChildViewById(fileView, 2131297132) != null) {
                                        // The root itself must be a ConstraintLayout, or this cast
                                        // throws a ClassCastException instead of the missing-view
                                        // exception.
                                        ConstraintLayout fileLayout = (ConstraintLayout) fileView;
                                        return new ViewHolder(this, new RelativeHeaderBinding(fileLayout, imageView, secondImage, textView, secondText, 4));
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(fileView.getResources().getResourceName(missingFileId)));
        }
    }
}

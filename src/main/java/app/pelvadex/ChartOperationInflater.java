/*
 * Singleton three-argument function that the fragment's base class calls to build its
 * ButtonRowBinding. It inflates the chart-operation layout and looks up each required child in a
 * fixed order. The first missing child ends the search with a NullPointerException that names that
 * child's resource. titleLabel, verticalGuidelineEnd and horizontalGuideline must exist but are
 * not kept in the binding.
 */
package app.pelvadex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.ButtonRowBinding;
import app.ui.binding.RelativeHeaderBinding;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.LightTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import functions.SaveHandler;

import runtime.Checks;
import runtime.FunctionRef;

import support.ViewLookup;

public final class ChartOperationInflater extends FunctionRef implements SaveHandler{
	
	/**
	 * Arity 3 and the signature describe an inflate(LayoutInflater, ViewGroup, boolean) call that
	 * returns the binding.
	 */
	public static final ChartOperationInflater INSTANCE = new ChartOperationInflater(3, ButtonRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentChartoperationBinding;", 0);
	
	public ChartOperationInflater(int i, Class declaringClass, String name, 
			String signature, int accessFlags) {
		super(i, declaringClass, name, signature, accessFlags);
	}
	
	@Override
	public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
		LayoutInflater inflater = (LayoutInflater) inflaterArg;
		ViewGroup parent = (ViewGroup) parentArg;
		boolean attachToParent = ((Boolean) attachArg).booleanValue();
		Checks.checkParameter(inflater, "p0");
		// Inflating with attach set to false returns the layout's own root and not the parent, and
		// the view is attached by hand below when asked.
		View root = inflater.inflate(R.layout.fragment_chartoperation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// The layout root must be a ConstraintLayout; otherwise this cast throws.
		ConstraintLayout constraintLayout = (ConstraintLayout) root;
		// Holds the id of the view being looked up, for the error message
		int i = R.id.header;
		View headerView = ViewLookup.findChild(root, R.id.header);
		if (headerView != null) {
			RelativeHeaderBinding header = RelativeHeaderBinding.bind(headerView);
			i = R.id.horizontalGuideline;
			// The guideline is only checked for presence and not stored.
			Guideline guideline = (Guideline) ViewLookup.findChild(root, R.id.horizontalGuideline);
			if (guideline != null) {
				i = R.id.operationDetail;
				LightTextview lightTextview = (LightTextview) ViewLookup.findChild(root, R.id.operationDetail);
				if (lightTextview != null) {
					i = R.id.operationTitle;
					MediumTextView mediumTextView = (MediumTextView) ViewLookup.findChild(root, R.id.operationTitle);
					if (mediumTextView != null) {
						i = R.id.secondaryBtn;
						PrimaryButton primaryButton = (PrimaryButton) ViewLookup.findChild(root, R.id.secondaryBtn);
						if (primaryButton != null) {
							i = R.id.startStopBtn;
							PrimaryButton primaryButton2 = (PrimaryButton) ViewLookup.findChild(root, R.id.startStopBtn);
							if (primaryButton2 != null) {
								i = R.id.titleLabel;
								if (ViewLookup.findChild(root, R.id.titleLabel) != null) {
									i = R.id.verticalGuidelineEnd;
									if (ViewLookup.findChild(root, R.id.verticalGuidelineEnd) != null) {
										// Reached only when all eight lookups succeeded.
										return new ButtonRowBinding(constraintLayout, header, lightTextview, mediumTextView, primaryButton, primaryButton2);
									}
								}
							}
						}
					}
				}
			}
		}
		// i still holds the id that failed; for example, if operationDetail is absent, the message
		// ends with the resource name of R.id.operationDetail.
		String resourceName = root.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}

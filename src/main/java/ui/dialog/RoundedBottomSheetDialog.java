/*
 * Builds a dialog whose window background is a filled shape with rounded corners, drawn inside a
 * transparent margin read from style attributes. Touches that land in that margin are handed to
 * the dialog. The constructor resolves the margin into contentPadding, and the color and corner
 * radius into background. a() then wraps background in an InsetDrawable using contentPadding and
 * installs OutsideTouchListener with the same padding, so the drawn area and the area treated as
 * content line up.
 */
package ui.dialog;

import K.h;

import N.D_2;
import N.O_2;

import X.u_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import g.f_2;

import i1.m_2;

import j.c_2;

import java.util.WeakHashMap;

import r1.g_2;
import r1.j_2;

public final class RoundedBottomSheetDialog extends h {
    public final g_2 background;
    public final Rect contentPadding;

    /**
     * Returns 0 when the theme attribute does not resolve; overlayContext then skips the extra
     * theme wrapper.
     */
    private static int overlayTheme(Context context) {
        TypedValue resolve = u_2.R(context, 2130903791);
        return resolve == null ? 0 : resolve.data;
    }

    private static Context overlayContext(Context context) {
        int theme = overlayTheme(context);
        Context wrapped = x1.a_2.a(context, null, 2130903086, 2131886385);
        return theme != 0 ? new c_2(wrapped, theme) : wrapped;
    }

    public RoundedBottomSheetDialog(Context context) {
        // The context and theme come from static helpers because nothing may run before the super
        // call.
        super(overlayContext(context), overlayTheme(context));
        Context context2 = ((g.b_2) b).a;
        Resources.Theme theme = context2.getTheme();
        int[] iArr = R0.a_2.n;
        int[] iArr2 = new int[0];
        m_2.a(context2, null, 2130903086, 2131886385);
        m_2.b(context2, null, iArr, 2130903086, 2131886385, iArr2);
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(null, iArr, 2130903086, 2131886385);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(2, context2.getResources().getDimensionPixelSize(2131101000));
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(3, context2.getResources().getDimensionPixelSize(2131101001));
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(1, context2.getResources().getDimensionPixelSize(2131100999));
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(0, context2.getResources().getDimensionPixelSize(2131100998));
        obtainStyledAttributes.recycle();
        // Layout direction 1 is right-to-left, where the start and end insets swap sides. For
        // example, with index 2 at 16px and index 1 at 24px, left-to-right gives left 16 and right
        // 24, while right-to-left gives left 24 and right 16.
        boolean z = context2.getResources().getConfiguration().getLayoutDirection() == 1;
        this.contentPadding = new Rect(z ? dimensionPixelSize3 : dimensionPixelSize, dimensionPixelSize2, z ? dimensionPixelSize : dimensionPixelSize3, dimensionPixelSize4);
        TypedValue colorValue = u_2.T(context2, 2130903340, RoundedBottomSheetDialog.class.getCanonicalName());
        int i = colorValue.resourceId;
        // A color attribute given as a resource is looked up through its id; otherwise its raw
        // data is the color. Index 4 of the style overrides this fallback when it is set.
        int fallbackColor = i != 0 ? D.b_2.a(context2, i) : colorValue.data;
        TypedArray obtainStyledAttributes2 = context2.obtainStyledAttributes(null, iArr, 2130903086, 2131886385);
        int color = obtainStyledAttributes2.getColor(4, fallbackColor);
        obtainStyledAttributes2.recycle();
        g_2 shapeDrawable = new g_2(context2, null, 2130903086, 2131886385);
        shapeDrawable.i(context2);
        shapeDrawable.k(ColorStateList.valueOf(color));
        TypedValue typedValue = new TypedValue();
        // android.R.attr.dialogCornerRadius
        theme.resolveAttribute(16844145, typedValue, true);
        float cornerRadius = typedValue.getDimension(((g.b_2) b).a.getResources().getDisplayMetrics());
        // The radius is applied only when the attribute resolved to a dimension (type 5) that is
        // not negative, and then to all four corners alike. Otherwise the drawable keeps the shape
        // it was built with.
        if (typedValue.type == 5 && cornerRadius >= 0.0f) {
            j_2 shapeBuilder = shapeDrawable.a.a.e();
            shapeBuilder.e = new r1.a_2(cornerRadius);
            shapeBuilder.f = new r1.a_2(cornerRadius);
            shapeBuilder.g = new r1.a_2(cornerRadius);
            shapeBuilder.h = new r1.a_2(cornerRadius);
            shapeDrawable.setShapeAppearanceModel(shapeBuilder.a());
        }
        this.background = shapeDrawable;
    }

    @Override
    public final f_2 a() {
        f_2 create = super.a();
        Window window = create.getWindow();
        View decorView = window.getDecorView();
        g_2 shapeDrawable = this.background;
        if (shapeDrawable != null) {
            WeakHashMap viewProperties = O_2.a;
            shapeDrawable.j(D_2.i(decorView));
        }
        // The inset keeps the shape away from the window edge by contentPadding on each side.
        InsetDrawable insetDrawable = new InsetDrawable(shapeDrawable, this.contentPadding.left, this.contentPadding.top, this.contentPadding.right, this.contentPadding.bottom);
        window.setBackgroundDrawable(insetDrawable);
        // The listener gets the same padding and adds its left and top offsets to the content
        // view's bounds when deciding whether a touch is inside.
        decorView.setOnTouchListener(new OutsideTouchListener(create, this.contentPadding));
        return create;
    }
}

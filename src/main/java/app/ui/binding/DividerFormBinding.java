/*
 * Holds the views of a form of labelled rows with dividers, plus a nested header binding and a
 * footer layout. a() returns the root layout, and the class only stores references.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.honeywell.easyset.ui.TextviewWithDivider;

import v0.a_2;

public final class DividerFormBinding implements a_2 {
    public final ConstraintLayout root;
    public final TextviewWithDivider nameRow;
    public final TextviewWithDivider emailRow;
    public final TextviewWithDivider phoneRow;
    public final TextviewWithDivider addressRow;
    /**
     * This is a nested binding for the included header layout, not a view; its own fields reach
     * the header's children.
     */
    public final RelativeHeaderBinding header;
    public final TextviewWithDivider companyRow;
    public final TextviewWithDivider cityRow;
    public final TextviewWithDivider zipRow;
    public final TextviewWithDivider countryRow;
    public final ConstraintLayout footerRow;
    public final TextviewWithDivider noteRow;
    public final TextviewWithDivider extraRow;

    @Override
    public final View a() {
        return root;
    }

    /**
     * Each argument is stored under its own name except two: headerBinding is stored as header and
     * linearLayout as footerRow. Callers must pass the rows in this exact order, with the header
     * between addressRow and companyRow.
     */
    public DividerFormBinding(ConstraintLayout root, TextviewWithDivider nameRow, TextviewWithDivider emailRow, TextviewWithDivider phoneRow, TextviewWithDivider addressRow, RelativeHeaderBinding headerBinding, TextviewWithDivider companyRow, TextviewWithDivider divider, TextviewWithDivider cityRow, TextviewWithDivider zipRow, TextviewWithDivider countryRow, ConstraintLayout linearLayout, TextviewWithDivider noteRow, TextviewWithDivider extraRow) {
        this.root = root;
        this.nameRow = nameRow;
        this.emailRow = emailRow;
        this.phoneRow = phoneRow;
        this.addressRow = addressRow;
        this.header = headerBinding;
        this.companyRow = companyRow;
        this.cityRow = cityRow;
        this.zipRow = zipRow;
        this.countryRow = countryRow;
        this.footerRow = linearLayout;
        this.noteRow = noteRow;
        this.extraRow = extraRow;
    }

}

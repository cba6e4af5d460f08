/*
 * Adapter that lets SimpleAdapter build each row, then paints the row at highlightedPosition with
 * one color resource and every other row with another.
 */
package ui.list;

import Z2.h;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public final class HighlightAdapter extends SimpleAdapter {

   public final Context context;
   public final int highlightedPosition;

   public HighlightAdapter(Context context, List<Map<String, ?>> data,
                               int resource, String[] from, int[] to, int highlightedPosition) {
      super(context, data, resource, from, to);
      h.e(data,"data");
      this.context = context;
      this.highlightedPosition = highlightedPosition;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = super.getView(position, convertView, parent);
      if (this.highlightedPosition == position) {

         // Both branches set a color because convertView rows are reused; without the else, a row
         // recycled from the highlighted position would keep its color. A position such as -1
         // highlights no row.
         view.setBackgroundColor(this.context.getResources().getColor(2131034237, null));
      } else {
         view.setBackgroundColor(this.context.getResources().getColor(2131034936, null));
      }

      h.b(view);
      return view;
   }
}

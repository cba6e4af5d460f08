package n0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.ViewHolder under its shrunk name; {@link #a} is its item view. */
public class W_2 extends RecyclerView.ViewHolder {
    public final View a;

    public W_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}

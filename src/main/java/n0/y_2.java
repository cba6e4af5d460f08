package n0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under its shrunk name: a() = getItemCount, d() = onBindViewHolder,
 * e() = onCreateViewHolder (the adapters here have one view type each), c() =
 * notifyDataSetChanged.
 */
public abstract class y_2 extends RecyclerView.Adapter<W_2> {
    public abstract int a();

    public abstract void d(W_2 holder, int position);

    public abstract W_2 e(ViewGroup parent);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(W_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public W_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent);
    }

    public final void c() {
        notifyDataSetChanged();
    }
}

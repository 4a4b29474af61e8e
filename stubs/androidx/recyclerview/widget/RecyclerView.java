// Stand-in for the RecyclerView library: a LinearLayout that holds one row view per item of its
// adapter and builds them again whenever the adapter's data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // Accepts only a LinearLayoutManager; any other throws ClassCastException.
        setOrientation(((LinearLayoutManager) layoutManager).orientation);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.mObservable.views.remove(this);
        this.adapter = adapter;
        adapter.mObservable.views.add(this);
        rebuild();
    }

    private <VH extends ViewHolder> void rebuild() {
        removeAllViews();
        @SuppressWarnings("unchecked") Adapter<VH> rows = (Adapter<VH>) adapter;
        for (int position = 0; position < rows.getItemCount(); position++) {
            // Every row is made anew with view type 0 and none are recycled, where the library
            // reuses holders and asks getItemViewType.
            VH holder = rows.onCreateViewHolder(this, 0);
            rows.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Tells the lists that show an adapter that its data changed. */
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /** The data changed: every row is drawn again. */
        public void notifyChanged() {
            for (RecyclerView view : views) view.rebuild();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }
}

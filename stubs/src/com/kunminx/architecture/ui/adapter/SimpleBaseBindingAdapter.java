// Stand-in for the KunMinX architecture library's SimpleBaseBindingAdapter: a RecyclerView adapter
// over a list that binds each row of one layout.
package com.kunminx.architecture.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleBaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int layout;
    private List<M> list = new ArrayList<>();

    public SimpleBaseBindingAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    /**
     * Keeps the list itself, so rows added to it show after notifyDataSetChanged.
     */
    public void setList(List<M> list) {
        this.list = list;
    }

    public abstract void onSimpleBindItem(B binding, M item, RecyclerView.ViewHolder holder);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onSimpleBindItem(binding, list.get(position), holder);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

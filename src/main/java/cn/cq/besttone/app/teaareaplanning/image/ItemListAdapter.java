/*
 * Base list adapter that holds rows in its own list; subclasses supply getView with the inflater,
 * while addItems appends a page and setItems replaces all rows, each telling the list to redraw.
 */
package cn.cq.besttone.app.teaareaplanning.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的基类：保存数据并提供追加与替换
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {

	protected LayoutInflater inflater;

	private List<T> items = new ArrayList<T>();

	public ItemListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void addItems(List<T> list) {
		// The elements are copied in, so later changes to the caller's list do not show; a null
		// list throws.
		items.addAll(list);
		notifyDataSetChanged();
	}

	public void setItems(List<T> list) {
		items.clear();
		items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change when rows are replaced.
		return position;
	}
}

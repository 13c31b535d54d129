/*
 * Renders TeluguGKData items as numbered rows, each with one label showing the item's title.
 */
package com.obdalio.spokenenglish;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ListViewAdapter extends ArrayAdapter<TeluguGKData> {

	/**
	 * The same list given to the superclass; getView reads items from it by position.
	 */
	protected List<TeluguGKData> data;
	
	public ListViewAdapter(Activity activity, int resource, List<TeluguGKData> objects) {
		super(activity, resource, objects);
		data = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call; convertView is not reused.
		View row = inflater.inflate(R.layout.item_list, parent, false);

		TeluguGKData item = data.get(position);
		TextView textView = row.findViewById(R.id.item_label);
		// Numbering is one-based: position 0 shows "1.  " followed by the title.
		textView.setText((position + 1) + ".  " + item.getTitle());

		return row;
	}
}

/*
 * Numbers each row by its place in the list and fills the other two cells from that row's title
 * and description, reading rows from the list given to the constructor.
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

/**
 * Table rows of the lesson screen: the row number from 1, col1 and col2.
 */
public class ThreeColumnsListViewAdapter22 extends ArrayAdapter<TeluguGKData> {

	protected List<TeluguGKData> data;

	public ThreeColumnsListViewAdapter22(Activity context, int listRowId, List<TeluguGKData> models) {
		super(context, listRowId, models);
		data = models;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is not reused, so no cell text
		// carries over from a recycled row.
		View rowView = inflater.inflate(R.layout.list_item_three_columns22, parent, false);

		// The first cell is position plus one, so position 3 reads "4".
		TeluguGKData model = data.get(position);
		((TextView) rowView.findViewById(R.id.column1)).setText(String.valueOf(position + 1));
		((TextView) rowView.findViewById(R.id.column2)).setText(model.getTitle());
		((TextView) rowView.findViewById(R.id.column3)).setText(model.getDesc());

		return rowView;
	}
}

/*
 * Shows a list of TeluguGKData items in a list view, with one two-line row per item: a numbered
 * title above its description.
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

public class TwoLinesListViewAdapter extends ArrayAdapter<TeluguGKData> {

	/**
	 * Holds the same list passed to the superclass, so a position the adapter reports maps
	 * straight to an item here.
	 */
	protected List<TeluguGKData> data;

	public TwoLinesListViewAdapter(Activity context, int listRowId, List<TeluguGKData> models) {
		super(context, listRowId, models);
		data = models;
	}

	@Override 
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored, so each call inflates a fresh row; false leaves attaching it to
		// the list view.
		View rowView = inflater.inflate(R.layout.list_item_two_lines, parent, false);


		
		TeluguGKData model = data.get(position);
		


		TextView name = rowView.findViewById(R.id.item_label122);
		TextView name2 = rowView.findViewById(R.id.item_label222);


		
		// Addition runs before concatenation, so position 0 shows "1 . " followed by the title.
		name.setText(position+1+" . "+model.getTitle() );
		name2.setText(model.getDesc());
	

		return rowView;
	}
	
	



}

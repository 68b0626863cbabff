/*
 * Turns two parallel arrays into list rows: the strings are the ArrayAdapter's items, and the
 * image ids are kept alongside, so row i pairs text i with image_id[i]. If image_id is shorter
 * than the strings, a row past its end throws.
 */
package com.dalritra.free.talk.time;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class AndroidListAdapter extends ArrayAdapter<String> {

	private final Integer[] image_id;

	public AndroidListAdapter(Context context, Integer[] image_id, String[] androidListViewStrings) {
		super(context, R.layout.list_item, androidListViewStrings);
		this.image_id = image_id;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as is. A new one is inflated against parent without attaching,
		// because the ListView adds it itself.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
		}
		((ImageView) view.findViewById(R.id.imageView)).setImageResource(image_id[position]);
		((TextView) view.findViewById(R.id.textView)).setText(getItem(position));
		return view;
	}
}

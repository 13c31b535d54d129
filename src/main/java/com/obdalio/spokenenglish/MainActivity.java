/*
 * Builds the topic rows from two parallel string arrays, shows them through ListViewAdapter, and
 * on a tap starts the screen that getScreenByPosition picks for that row, passing the row's title
 * and index as extras. The rows also go into the static lstTopics, which other screens read by
 * that same index, so list order and the index must stay in step.
 */
package com.obdalio.spokenenglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The start: the numbered topic list; a tap opens the topic's screen with its "title" and
 * "position".
 */
public class MainActivity extends Activity {

	/**
	 * The topics by position, read by the screens; filled anew on each create.
	 */
	public static ArrayList<TeluguGKData> lstTopics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		String[] titles = getResources().getStringArray(R.array.topic_titles);
		String[] descs = getResources().getStringArray(R.array.topic_descs);
		// A fresh list on every create, so coming back to this screen rebuilds the rows rather
		// than appending to the old ones.
		lstTopics = new ArrayList<>();
		// Bounded by titles only: descs needs at least as many entries, or descs[i] throws.
		for (int i = 0; i < titles.length; i++) {
			lstTopics.add(new TeluguGKData(titles[i], descs[i]));
		}

		ListView listView = findViewById(R.id.mainListView);
		listView.setAdapter(new ListViewAdapter(this, R.layout.item_list, lstTopics));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, getScreenByPosition(position));
				intent.putExtra("title", lstTopics.get(position).getTitle());
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
	}

	/**
	 * The checks do not overlap: 14 and 39 give the two-column list, 29 to 32 the two-line list,
	 * 40 letter writing, and any other index, such as 0, 13 or 33, falls through to the lesson
	 * screen.
	 */
	private Class<?> getScreenByPosition(int position) {
		if (position == 14 || position == 39) {
			return ListScreenWithTwoColumnsActivity.class;
		} else if (position >= 29 && position <= 32) {
			return ListScreenWithTwoLinesActivity.class;
		} else if (position == 40) {
			return LetterWritingActivity.class;
		}
		return HtmlTagsDetailActivity444.class;
	}
}

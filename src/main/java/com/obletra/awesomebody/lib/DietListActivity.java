/*
 * Shows a fixed meal plan as a two-line list, plus a back button that closes the screen. onCreate
 * binds a SimpleAdapter to the data list, fills that list with six title and description pairs
 * through addListItem, and then notifies the adapter. In each entry map, the "title" and
 * "description" keys feed text1 and text2 of the platform's built-in two-line row.
 */
package com.obletra.awesomebody.lib;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DietListActivity extends ListActivity {

	/**
	 * Entries appear in the order they are added.
	 */
	List<Map<String, String>> data = new ArrayList<Map<String, String>>();
	ArrayAdapter<String> adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_diet_list);

		JtmBodyHelper.jtmTracker.trackActivityStart(this);
		JtmBodyHelper.jtmTracker.trackPageView("DietList");

		/* Hook into banner ad reference */
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.linearLayoutDietListAds);
		JtmAds jtmAds = new JtmAds(layout1);
		jtmAds.createBannerAd(this);

		/* Prepare advanced list adapter */
		SimpleAdapter adapter = new SimpleAdapter(this, data,
				android.R.layout.simple_list_item_2, new String[] { "title",
						"description" }, new int[] { android.R.id.text1,
						android.R.id.text2 });

		/* Assign data adapter to list */
		setListAdapter(adapter);

		/* Data */
		String title;
		String description;

		// Rows go into data, the same list the adapter was built on, so they show up once
		// notifyDataSetChanged runs.
		title = "Breakfast";
		description = "Scrambled eggs (1 whole egg , 2 egg whites), 100-200g of cooked oatmeal";

		addListItem(title, description);

		title = "Late morning snack";
		description = "Whole wheat sandwich with turkey deli meat";

		addListItem(title, description);

		title = "Lunch";
		description = "Grilled 100g chicken Breast with 1 small/medium sweet potatoe";

		addListItem(title, description);

		title = "Mid-day snack";
		description = "100g fat free yoghurt with fruit";

		addListItem(title, description);

		title = "Supper";
		description = "Salmon steak with 1/2 cup cooked brown rice and a green salad";

		addListItem(title, description);

		title = "Night-time snack";
		description = "Handful of almonds";

		addListItem(title, description);

		/* Notify */
		adapter.notifyDataSetChanged();

		/* Wire up list reference */
		final ListView lv = getListView();

		/* Event listener for item clicks */
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				// getItemAtPosition returns the map added by addListItem for that row, which is
				// why the cast matches.
				@SuppressWarnings("unused")
				Map<String, String> itemAtPosition = (Map<String, String>) lv
						.getItemAtPosition(position);

			}
		});

		/* Hook up back button on this activity and wire up its event */
		Button btnDietListBack = (Button) findViewById(R.id.btnDietListBack);
		btnDietListBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// finish() closes this screen and returns to whichever activity started it.
				finish();

			}
		});

	}

	/**
	 * Appends a map whose keys must match the adapter's from-array. It uses an anonymous HashMap
	 * subclass with an instance initializer, which reads the final parameters title and
	 * description.
	 */
	private void addListItem(final String title, final String description) {

		data.add(new HashMap<String, String>() {
			{
				put("title", title);
				put("description", description);
			}
		});

	}

}

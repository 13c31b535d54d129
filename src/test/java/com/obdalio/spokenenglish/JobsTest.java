/*
 * Checks the app end to end under Robolectric: each test reaches a screen through AppStart.open,
 * as a tap on the topic list would, then reads titles, list rows built from the adapter, and the
 * HTML last loaded into the lesson page. goOffline clears the active network so
 * AppConstants.IsNetConnected turns false, which the banner and back-button tests use to compare
 * online and offline behaviour within a single test.
 */
package com.obdalio.spokenenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * One test a job of shared/JOBS.md, each started from MainActivity as a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String row(Activity activity, int listId, int position) {
		ListView list = activity.findViewById(listId);
		return AppStart.texts(list.getAdapter().getView(position, null, list));
	}

	private static String page(Activity activity) {
		// Reads the last HTML passed to loadDataWithBaseURL; if the screen loaded none,
		// getLastLoadDataWithBaseURL is null and this throws.
		return shadowOf((WebView) activity.findViewById(R.id.twowebviewWebView)).getLastLoadDataWithBaseURL().data;
	}

	private static void goOffline() {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void topicListOpensEachScreenWithTitleAndPosition() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.mainListView);
		assertEquals(41, list.getAdapter().getCount());
		assertEquals("1.  Parts of Speech", row(main, R.id.mainListView, 0));
		// Positions sit on each side of getScreenByPosition's boundaries: 13 and 33 fall through
		// to the lesson screen, 14 and 39 hit the two-column case, 29 and 32 are both ends of the
		// two-line range, and 40 is letter writing.
		int[] positions = {0, 13, 14, 29, 32, 33, 39, 40};
		Class<?>[] screens = {HtmlTagsDetailActivity444.class, HtmlTagsDetailActivity444.class,
				ListScreenWithTwoColumnsActivity.class, ListScreenWithTwoLinesActivity.class,
				ListScreenWithTwoLinesActivity.class, HtmlTagsDetailActivity444.class,
				ListScreenWithTwoColumnsActivity.class, LetterWritingActivity.class};
		for (int i = 0; i < positions.length; i++) {
			list.performItemClick(null, positions[i], positions[i]);
			// Each call takes the next recorded intent, so every click is checked against its own
			// intent.
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals(MainActivity.lstTopics.get(positions[i]).getTitle(), intent.getStringExtra("title"));
			// The default is -1, so a missing position extra fails here instead of passing as 0.
			assertEquals(positions[i], intent.getIntExtra("position", -1));
		}
	}

	@Test
	public void lessonShowsTitlePageAndNumberedTable() throws Exception {
		Activity lesson = AppStart.open(1);
		assertEquals("Nouns", text(lesson, R.id.twowebviewtext2));
		assertTrue(page(lesson).contains("A noun is the name of a person"));
		assertTrue(page(lesson).contains("file:///android_asset/font/gautami.ttf"));
		// The table numbers from 1, so row index 3 shows "4".
		assertEquals("1 | Book | I am reading a book.", row(lesson, R.id.twowebviewhtmListview, 0));
		assertEquals("4 | Water | Please give me some water.", row(lesson, R.id.twowebviewhtmListview, 3));
		assertTrue(lesson.findViewById(R.id.twowebviewhtmListview).getLayoutParams().height > 0);
	}

	@Test
	public void lessonWithoutAssetShowsPageAndNoTable() throws Exception {
		Activity lesson = AppStart.open(0);
		assertEquals("Parts of Speech", text(lesson, R.id.twowebviewtext2));
		assertTrue(page(lesson).contains("The eight parts of speech"));
		// Position 0 has no table asset, so the list is left without an adapter while the page
		// still loads.
		assertNull(((ListView) lesson.findViewById(R.id.twowebviewhtmListview)).getAdapter());
	}

	@Test
	public void wordListShowsNumberedRows() throws Exception {
		Activity words = AppStart.open(14);
		assertEquals("Antonyms", text(words, R.id.text2));
		// The word and sentence lists join the number to the first column with " . ", unlike the
		// lesson table's separate number cell.
		assertEquals("1 . Big | Small", row(words, R.id.listscreen1, 0));
	}

	@Test
	public void sentenceListShowsNumberedRows() throws Exception {
		Activity sentences = AppStart.open(30);
		assertEquals("Negative Sentences", text(sentences, R.id.text2));
		assertEquals("1 . I do not like tea. | Denies a liking.", row(sentences, R.id.listscreen1, 0));
	}

	@Test
	public void letterWritingShowsTitle() throws Exception {
		assertEquals("Letter Writing", text(AppStart.open(40), R.id.text2));
	}

	@Test
	public void bannerLoadsOnlineAndGivesWayToToastOffline() throws Exception {
		AdView banner = AppStart.open(40).findViewById(R.id.listAdView99999);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals("Ad", banner.getText().toString());
		assertNull(ShadowToast.getTextOfLatestToast());

		// The network stays cleared for the rest of this test, so the second open runs offline.
		goOffline();
		banner = AppStart.open(40).findViewById(R.id.listAdView99999);
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals("Connect internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backReturnsToTopicsOnlineAndOnlyFinishesOffline() throws Exception {
		Activity screen = AppStart.open(14);
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// Starting MainActivity from the back intent rebuilds lstTopics with all 41 topics.
		Robolectric.buildActivity(MainActivity.class, intent).setup();
		assertEquals(41, MainActivity.lstTopics.size());

		goOffline();
		screen = AppStart.open(14);
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		// Offline, back finishes the screen without starting anything.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}

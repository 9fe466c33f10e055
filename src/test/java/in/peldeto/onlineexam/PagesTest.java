/*
 * Robolectric tests of the secondary screens: the result history with empty, refreshed, failing
 * and offline loads, the about screen, and the terms and privacy web pages. Each test gets the
 * portal first, and some add results to it directly before a pull-to-refresh reloads.
 */
package in.peldeto.onlineexam;

import static in.peldeto.onlineexam.AppTestSupport.await;
import static in.peldeto.onlineexam.AppTestSupport.goOffline;
import static in.peldeto.onlineexam.AppTestSupport.next;
import static in.peldeto.onlineexam.AppTestSupport.pullToRefresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import in.peldeto.onlineexam.Activities.Aboutus;
import in.peldeto.onlineexam.Activities.ResultActivity;
import in.peldeto.onlineexam.Activities.TeamandConditions;
import in.peldeto.onlineexam.Activities.policy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import portal.ExamPortal;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	private ExamPortal portal;

	@Before
	public void startPortal() throws Exception {
		portal = AppTestSupport.portal();
	}

	/**
	 * Gives "" until a page has been loaded, so await conditions can call contains on the result
	 * while polling, without a null check.
	 */
	private static String loaded(WebView webView) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView).getLastLoadDataWithBaseURL();
		return data == null ? "" : data.data;
	}

	@Test
	public void resultsWithNothingFoundShowTheMessageThenRefresh() throws Exception {
		// User "2" has no submitted results at the start, so the portal's history answers "1~@~No
		// result found". The screen then shows a toast and the nofound background, and never
		// builds an adapter.
		RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit().putString("user_id", "2").commit();
		ResultActivity results = Robolectric.setupActivity(ResultActivity.class);
		await(() -> "No result found".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.nofound, shadowOf(results.historyLayout.getBackground()).getCreatedFromResId());
		assertNull(results.historyAdapter);

		// A result whose marks are set counts as submitted. Its user "2" and exam "503" must match
		// a student row and an exam row for the history to list it.
		portal.results.put("1", new String[] { "2", "503", "2" });
		pullToRefresh(results.swipeRefresh);
		await(() -> results.historyAdapter != null && results.historyAdapter.getItemCount() == 1);
		assertEquals(false, results.swipeRefresh.isRefreshing());
	}

	@Test
	public void resultsThatFailToLoadCloseTheDialog() throws Exception {
		ResultActivity results = Robolectric.setupActivity(ResultActivity.class);
		await(() -> !results.progressDialog.isShowing());
		// The portal answers paths it does not know with status 404, so this refresh fails; the
		// dialog must show while loading and close afterwards.
		results.historyUrl = "https://www.examportal.example/onlineexam/Android/missing";
		pullToRefresh(results.swipeRefresh);
		assertTrue(results.progressDialog.isShowing());
		await(() -> !results.progressDialog.isShowing());
	}

	@Test
	public void resultsOfflineShowAToast() {
		goOffline(RuntimeEnvironment.getApplication());
		Robolectric.setupActivity(ResultActivity.class);
		// Read without await, because the offline toast is shown during setup.
		assertEquals("please Check Internet Connection...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsTheVersionAndOpensTheTerms() {
		Aboutus about = Robolectric.setupActivity(Aboutus.class);
		assertEquals("1.1.6", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
		about.findViewById(R.id.teamabout).performClick();
		TeamandConditions terms = next(about, TeamandConditions.class);
		await(() -> loaded(terms.webView).contains("Terms and conditions"));
		// "%" and "#" reach the page as they are, not as URL escapes.
		assertTrue(loaded(terms.webView).contains("40% of the marks pass; see #rules."));
		assertTrue(terms.webView.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void privacyPolicyLoadsThePortalPage() {
		policy page = Robolectric.setupActivity(policy.class);
		await(() -> loaded(page.webView).contains("Privacy policy"));
	}
}

/*
 * Drives the search screen under Robolectric against a fresh BackendServer for each test. Every
 * test first opens SearchActivity from Home's search box in the HARBOUR zone through openSearch.
 * It then feeds the search box typed text, speech-recognizer results or scrolls. Because results
 * arrive asynchronously, each step polls with TestApp.waitFor until the shared settled() check
 * passes and the result list reaches an exact visibility and item count. The row and list helpers
 * come from BrowseTest, so both tests read the list the same way.
 */
package com.WelreVio.view.activity;

import static com.WelreVio.view.activity.BrowseTest.HARBOUR;
import static com.WelreVio.view.activity.BrowseTest.home;
import static com.WelreVio.view.activity.BrowseTest.idle;
import static com.WelreVio.view.activity.BrowseTest.names;
import static com.WelreVio.view.activity.BrowseTest.row;
import static com.WelreVio.view.activity.BrowseTest.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Search by text and by voice from Home's search box, and its paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * One backend per test: started in setUp and stopped in tearDown, so each test sees the
     * server's starting data.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typedSearch_highlightsMatches_orSaysNoResult() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.rcv_food);
        EditText box = search.findViewById(R.id.edt_search_food);
        // The category list stays hidden here, so rcv_food is the only list that can show results.
        assertEquals(View.GONE, search.findViewById(R.id.rcv_categories).getVisibility());

        box.setText("biryani");
        // Waiting for the exact count of 3, and not just a visible list, keeps the check from
        // passing on a list that has not yet been replaced by the filtered result.
        TestApp.waitFor(() -> settled() && list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Chicken Dum Biryani", "Veg Dum Biryani", "Mutton Biryani"), names(list, R.id.txt_recipe_name));
        CharSequence name = ((TextView) row(list, "Veg Dum Biryani").findViewById(R.id.txt_recipe_name)).getText();
        // The match is found without regard to case but marked in the dish's own spelling. For
        // "Veg Dum Biryani" the single span runs from 8 to 15, covering "Biryani".
        ForegroundColorSpan[] marks = ((Spanned) name).getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("Biryani", name.subSequence(((Spanned) name).getSpanStart(marks[0]), ((Spanned) name).getSpanEnd(marks[0])).toString());
        // The clear cross is shown once the box holds text.
        assertEquals(View.VISIBLE, search.findViewById(R.id.action_empty_btn).getVisibility());

        box.setText("pizza");
        TestApp.waitFor(() -> settled() && search.findViewById(R.id.tv_no_result_found).getVisibility() == View.VISIBLE);
        // With no match, the no-result label takes the list's place instead of showing an empty
        // list.
        assertEquals(View.GONE, list.getVisibility());

        // The cross empties the box and lists every dish again.
        search.findViewById(R.id.action_empty_btn).performClick();
        assertEquals("", box.getText().toString());
        // Ten is one full page of the unfiltered list, as the paging test below relies on.
        TestApp.waitFor(() -> settled() && list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void voiceSearch_asksForTheMic_andSearchesTheFirstResult() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.rcv_food);
        search.findViewById(R.id.iv_mic).performClick();
        // The phone asks for the microphone; the person allows it.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(search).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests itself: the grant is recorded, then the
        // result is handed back with the same request code, or the activity would never go on to
        // listen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        search.onRequestPermissionsResult(shadowOf(search).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // A non-null recognizer intent shows that listening actually started after the grant.
        assertTrue(shadowOf(recognizer).getLastRecognizerIntent() != null);

        // Nothing understood: the sheet offers to try again.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_error).getVisibility());
        sheet.findViewById(R.id.txt_try_again).performClick();
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_error).getVisibility());

        Bundle results = new Bundle();
        // Two alternatives are given so the check below proves that only the first one is put into
        // the box.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("paneer", "pan ear")));
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("paneer", ((EditText) search.findViewById(R.id.edt_search_food)).getText().toString());
        // The listening sheet closes as soon as results arrive.
        assertFalse(sheet.isShowing());
        TestApp.waitFor(() -> settled() && list.getVisibility() == View.VISIBLE
                && names(list, R.id.txt_recipe_name).equals(List.of("Paneer Butter Masala Meal")));
    }

    @Test
    public void paging_loadsTheNextPageAtTheEnd_andStopsAfterTheLastPage() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.rcv_food);
        // Every dish of the zone matches "a" (14 of them: a full page and a short one).
        ((EditText) search.findViewById(R.id.edt_search_food)).setText("a");
        // The first request brings a full page of 10.
        TestApp.waitFor(() -> settled() && list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 10);

        scrollToEnd(list);
        // Reaching the end adds one non-dish row at once while the next page loads, so the count
        // is 11 before any dish arrives.
        assertEquals(11, list.getAdapter().getItemCount());
        // The second page brings the remaining 4 dishes and the extra row goes: 10 + 4 = 14.
        TestApp.waitFor(() -> settled() && list.getAdapter().getItemCount() == 14);

        // After the short page the end of the list asks for nothing more.
        scrollToEnd(list);
        assertEquals(14, list.getAdapter().getItemCount());
        // The 600 ms pauses give any further load the time to show up; the count staying at 14
        // proves none was made.
        idle(600);
        scrollToEnd(list);
        idle(600);
        assertEquals(14, list.getAdapter().getItemCount());
    }

    /**
     * Home in HARBOUR, a tap on its search field, then the activity that tap started; settled()
     * lets the screen's first load finish before a test reads it.
     */
    private SearchActivity openSearch() throws Exception {
        HomeActivity home = home(HARBOUR);
        home.findViewById(R.id.edt_search).performClick();
        SearchActivity search = TestApp.next(home);
        settled();
        return search;
    }

    private static void scrollToEnd(RecyclerView list) {
        settled();
        // 100000 px is far past any list height, so one scroll reaches the last row. The settled()
        // calls before and after let layout finish and any load triggered by the scroll complete.
        list.scrollBy(0, 100000);
        settled();
    }
}

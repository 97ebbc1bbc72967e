/*
 * Tests the materials tab, the material editor and the settings tab against a BackendServer. The
 * tests seed data by editing the server's record list directly and then reloading the tab. They
 * wait on the fragment's page counter, which passes 1 once the first page of 10 has arrived. They
 * check paging, deletion, the editor's checks, how the decimal setting changes displayed costs,
 * and signing in again after logout or revoked tokens.
 */
package com.midebex.mycost;

import static com.midebex.mycost.Flow.nextStarted;
import static com.midebex.mycost.Flow.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.http.ApiClient;
import app.http.ApiUrls;
import backend.BackendServer;
import com.midebex.mycost.ui.material.CreateMaterialActivity;
import com.midebex.mycost.ui.material.MaterialFragment;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {
    private BackendServer server;
    private MainActivity activity;

    /** Opens the main screen on an empty account; its first request is refused, so the device signs in. */
    @Before
    public void open() throws Exception {
        server = new BackendServer(0, null);
        ApiUrls.baseUrl = server.start();
        activity = Robolectric.setupActivity(MainActivity.class);
        // fragment() is null until the tab's transaction runs, so it is checked before the page
        // counter.
        until(() -> fragment() != null && fragment().getPage() > 1);
    }

    @After
    public void stop() {
        server.stop();
    }

    private MaterialFragment fragment() {
        // The cast holds only while the materials tab is shown, so callers check it only after
        // showing tab 0.
        return (MaterialFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private List<JSONObject> records() {
        // This is the server's own list, so changing it changes what the next load returns,
        // without any HTTP call.
        return server.records(ApiClient.Companion.getAccessToken(), "material");
    }

    /** Gives the server count materials, "m0" the oldest, and reloads the tab. */
    private void seed(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // Inserting at index 0 keeps the newest first: after 25 rounds m24 is at index 0. Each
            // material costs 12 / 4 = 3 per kg.
            records().add(0, new JSONObject().put("id", 100 + i).put("name", "m" + i).put("quantity", 4)
                    .put("price", 12).put("unit", "kg"));
        }
        // The loaded list does not follow the server, so the tab is reloaded.
        show(0);
    }

    /** Shows a tab; the materials tab once its first page has loaded. */
    private void show(int tab) throws Exception {
        activity.showTab(tab);
        // Running the pending transaction now lets fragment() see the new tab's fragment.
        activity.getFragmentManager().executePendingTransactions();
        // Only the materials tab has a page to wait for; any other tab returns at once.
        until(() -> tab != 0 || fragment().getPage() > 1);
    }

    private View row(int index) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.list_container);
        return ((ViewGroup) list.getChildAt(0)).getChildAt(index);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesLoadWhileScrollingAndDeleteAsksFirst() throws Exception {
        // An empty account shows the empty view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        seed(25);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        // The first page holds 10 of the 25 materials.
        assertEquals(10, fragment().getMaterials().size());
        assertEquals("m24", text(row(0), R.id.name));
        // Each scroll loads one more page: page 3 after 20 items, then page 4 after 25, since the
        // pages hold 10 + 10 + 5.
        for (int page = 3; page <= 4; page++) {
            activity.findViewById(R.id.list_container).scrollTo(0, 1_000_000);
            // The lambda needs an effectively final copy of the loop variable.
            int expected = page;
            until(() -> fragment().getPage() == expected);
        }
        assertEquals(25, fragment().getMaterials().size());

        // The delete button asks first; confirming removes the material on the server and from the
        // list, leaving m23 on top.
        row(0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> records().size() == 24);
        assertEquals("m23", text(row(0), R.id.name));
        assertEquals("m23", records().get(0).getString("name"));
    }

    /** Opens the editor that the last click started, types into it and saves. */
    private CreateMaterialActivity edit(String name, String price, String quantity, String unit) throws Exception {
        Intent intent = nextStarted();
        CreateMaterialActivity editor = Robolectric.buildActivity(CreateMaterialActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.material_name)).setText(name);
        ((EditText) editor.findViewById(R.id.material_price)).setText(price);
        ((EditText) editor.findViewById(R.id.material_qty)).setText(quantity);
        ((EditText) editor.findViewById(R.id.material_unit)).setText(unit);
        editor.findViewById(R.id.save).performClick();
        // Save stays off while the request is out; bad input turns it on again at once.
        until(() -> editor.isFinishing() || editor.findViewById(R.id.save).isEnabled());
        return editor;
    }

    @Test
    public void editorSavesNewAndEditedMaterialsAndRejectsBadInput() throws Exception {
        seed(2);
        activity.findViewById(R.id.add).performClick();
        // Sugar costs 10 / 5 = 2.00 per kg, and a new material appears at the top.
        edit("Sugar", "10", "5", "kg");
        assertEquals("Sugar", text(row(0), R.id.name));
        assertEquals("2.00 / kg", text(row(0), R.id.cost));

        // The list is now Sugar, m1, m0, so row 1 is m1; editing keeps it in place and the count
        // stays at 3.
        row(1).performClick();
        edit("Salt", "9", "3", "g");
        assertEquals("Salt", text(row(1), R.id.name));
        assertEquals("Salt", records().get(1).getString("name"));
        assertEquals(3, fragment().getMaterials().size());

        // Each input breaks one rule: an empty name, an empty unit, a negative price or a negative
        // quantity.
        String[][] bad = {{"", "1", "1", "kg"}, {"Oil", "1", "1", ""}, {"Oil", "-1", "1", "kg"}, {"Oil", "1", "-2", "kg"}};
        for (String[] input : bad) {
            activity.findViewById(R.id.add).performClick();
            CreateMaterialActivity editor = edit(input[0], input[1], input[2], input[3]);
            // Bad input keeps the editor open and shows a toast instead of saving.
            assertFalse(editor.isFinishing());
            assertEquals(editor.getString(R.string.message_fill_input), ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected inputs reached the server.
        assertEquals(3, records().size());
    }

    @Test
    public void settingsChangeDecimalsLanguageAndSession() throws Exception {
        seed(1);
        show(2);
        ((Spinner) activity.findViewById(R.id.decimal)).setSelection(1);
        // Mode 0 is MODE_PRIVATE, and the preferences file is named after the package.
        until(() -> "#.0".equals(activity.getSharedPreferences(activity.getPackageName(), 0)
                .getString(constants.ApiUrls.prefKey, null)));
        show(0);
        // m0's cost of 12 / 4 = 3 is now formatted with one decimal.
        assertEquals("3.0 / kg", text(row(0), R.id.cost));

        // The old token is kept so the new session can be told apart from it.
        String token = ApiClient.Companion.getAccessToken();
        show(2);
        activity.findViewById(R.id.logout).performClick();
        // Logging out signs in again in the background and yields a different token.
        until(() -> ApiClient.Companion.getAccessToken() != null && !token.equals(ApiClient.Companion.getAccessToken()));
        assertNotNull(ApiClient.Companion.getAccessToken());
        assertNotEquals(token, ApiClient.Companion.getAccessToken());

        activity.findViewById(R.id.language).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // After choosing item 1, strings read through the application context switch to that
        // language.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("Matières", activity.getApplicationContext().getString(R.string.tab_materials));
    }

    @Test
    public void endedSessionSignsInAgainAndLoads() throws Exception {
        seed(3);
        String token = ApiClient.Companion.getAccessToken();
        // The server stops accepting the current token, so the next load must sign in again.
        server.revokeTokens();
        // The new token keeps the device, and so its records.
        show(0);
        until(() -> ApiClient.Companion.getAccessToken() != null && fragment().getPage() > 1);
        assertNotEquals(token, ApiClient.Companion.getAccessToken());
        // All 3 materials are still loaded, which shows the new token reaches the same records.
        assertEquals(3, fragment().getMaterials().size());
        // A new start restores the stored token.
        String stored = ApiClient.Companion.getAccessToken();
        ApiClient.Companion.setAccessToken(null);
        // setupActivity runs onCreate synchronously, and the stored token is back before it
        // returns.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(stored, ApiClient.Companion.getAccessToken());
    }
}

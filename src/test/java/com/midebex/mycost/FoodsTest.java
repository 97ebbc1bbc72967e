/*
 * Tests the foods tab of MainActivity and the CreateFoodActivity editor against a BackendServer.
 * Every test signs in, seeds data by posting straight to the server's create endpoints, then
 * drives the UI and compares the rows' name, cost and price with the records the server holds. The
 * helpers open the tab and wait for an exact row count, open the editor from a click, and pick
 * ingredients through the editor's dialog. Costs are per-unit material prices times quantities,
 * and prices follow the profit rules the tests show.
 */
package com.midebex.mycost;

import static org.junit.Assert.*;

import android.app.*;
import android.content.DialogInterface;
import android.view.*;
import android.widget.*;

import app.http.*;
import backend.BackendServer;
import com.midebex.mycost.ui.food.CreateFoodActivity;
import com.midebex.mycost.ui.food.FoodFragment;

import java.net.*;
import java.util.List;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FoodsTest {
    private BackendServer server;
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        // Port 0 picks a free port, and start returns the base URL that the app must use.
        server = new BackendServer(0, null);
        ApiUrls.baseUrl = server.start();
        main = Robolectric.setupActivity(MainActivity.class);
        // The app signs the device in in the background, and post and records both need the token
        // it produces.
        Flow.until(() -> ApiClient.Companion.getAccessToken() != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private void post(String kind, String json) throws Exception {
        // Writing straight to the server skips the UI, so each test starts from known data.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + "/api/v2/" + kind + "/create").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + ApiClient.Companion.getAccessToken());
        c.setDoOutput(true);
        // Asking for the output stream with doOutput set turns the request into a POST.
        c.getOutputStream().write(json.getBytes());
        // getResponseCode sends the request; any reply other than 200 fails the test during setup.
        assertEquals(200, c.getResponseCode());
    }

    private List<JSONObject> records() {
        // Records are kept per token and kind, with the newest first, so index 0 is the latest
        // food.
        return server.records(ApiClient.Companion.getAccessToken(), "food");
    }

    private static ViewGroup rows(Activity screen) {
        // list_container holds a single child, and that child's children are the rows.
        return (ViewGroup) ((ViewGroup) screen.findViewById(R.id.list_container)).getChildAt(0);
    }

    private ViewGroup foods(int count) throws Exception {
        main.findViewById(R.id.tab_foods).performClick();
        // Both the FoodFragment and the exact row count must hold; a different count waits the
        // full five seconds and lets the caller's assertions fail.
        Flow.until(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof FoodFragment
                && rows(main).getChildCount() == count);
        return rows(main);
    }

    private static String text(View view, int... ids) {
        StringBuilder s = new StringBuilder();
        // Joins the texts with single spaces, giving strings such as "Soup 12.00 15.00".
        for (int id : ids) s.append(s.length() > 0 ? " " : "").append(((TextView) view.findViewById(id)).getText());
        return s.toString();
    }

    private static String totals(CreateFoodActivity editor) {
        return text(editor.getWindow().getDecorView(), R.id.food_cost, R.id.food_price);
    }

    private static String row(ViewGroup rows, int i) {
        return text(rows.getChildAt(i), R.id.name, R.id.cost, R.id.price);
    }

    private static CreateFoodActivity editor(View view) throws Exception {
        view.performClick();
        // The click only queues the start; the editor is built from the intent that nextStarted
        // picks up.
        return Robolectric.buildActivity(CreateFoodActivity.class, Flow.nextStarted()).setup().get();
    }

    /** Picks material (newest first) once the editor has both, with view's picker. */
    private static void pick(View view, int material, String quantity) throws Exception {
        Flow.until(() -> {
            // Materials load in the background, so the picker is clicked again on every poll until
            // the latest dialog's spinner lists both materials; index 0 is the newest.
            view.performClick();
            return ((Spinner) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.material)).getCount() == 2;
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(R.id.material)).setSelection(material);
        ((EditText) dialog.findViewById(R.id.quantity)).setText(quantity);
        // The positive button applies the choice, and waiting for the dialog to close keeps the
        // next pick from reading this dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.until(() -> !dialog.isShowing());
    }

    @Test
    public void pagesLoadOnScrollAndLongPressAsksThenDeletes() throws Exception {
        // Twelve foods, with Food 12 the newest; the first page shows only 10 of them.
        for (int i = 1; i <= 12; i++) post("food", "{'name':'Food " + i + "','profit':20}");
        ViewGroup rows = foods(10);
        // Scrolling far past the end loads the next page, which brings the last two rows.
        main.findViewById(R.id.list_container).scrollTo(0, 10000);
        Flow.until(() -> rows.getChildCount() == 12);
        // A zero amount prints as ".00" with no leading zero, and the oldest food is last.
        assertEquals("Food 1 .00 .00", row(rows, 11));

        // A long press asks first; confirming deletes on the server, and the list drops the row,
        // leaving Food 11 on top.
        rows.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.until(() -> records().size() == 11);
        assertEquals("Food 11 .00 .00", row(rows, 0));
        assertEquals(11, rows.getChildCount());
    }

    @Test
    public void editorTotalsFollowIngredientsNewFoodOnTop() throws Exception {
        // Rice costs 12 / 4 = 3 per kg and Oil costs 10 / 2 = 5 per l.
        post("material", "{'name':'Rice','quantity':4,'price':12,'unit':'kg'}");
        post("material", "{'name':'Oil','quantity':2,'price':10,'unit':'l'}");
        post("food", "{'name':'Tea','profit':20}");
        ViewGroup rows = foods(1);
        CreateFoodActivity editor = editor(main.findViewById(R.id.add));
        ((EditText) editor.findViewById(R.id.food_name)).setText("Soup");
        ((EditText) editor.findViewById(R.id.food_profit)).setText("150");
        View add = editor.findViewById(R.id.add_ingredient);
        // Newest first, index 1 is Rice and index 0 is Oil, so these picks add Rice x2 = 6 and Oil
        // x1 = 5.
        pick(add, 1, "2");
        pick(add, 0, "1");
        ViewGroup ingredients = rows(editor);
        // Ingredients keep the order they were added in, and quantities show one decimal.
        assertEquals("Rice 2.0 kg", text(ingredients.getChildAt(0), R.id.name, R.id.quantity, R.id.unit));
        // Oil 5 + rice 6 a unit = 11; a profit of 150 is a markup.
        assertEquals("Cost: 11.00 Price: 27.50", totals(editor));

        // Removing Rice leaves Oil at 5, and the markup of 150 gives 5 x 2.5 = 12.50.
        ingredients.getChildAt(0).findViewById(R.id.remove).performClick();
        assertEquals("Cost: 5.00 Price: 12.50", totals(editor));
        // A profit under 100 is the margin of the price: 12 / 0.8.
        ((EditText) editor.findViewById(R.id.food_profit)).setText("20");
        // Clicking an ingredient's row reopens the picker and replaces that ingredient, so Rice x4
        // = 12 takes Oil's place and the cost is 12, not 17.
        pick(ingredients.getChildAt(0), 1, "4");
        assertEquals("Cost: 12.00 Price: 15.00", totals(editor));

        editor.findViewById(R.id.save).performClick();
        Flow.until(editor::isFinishing);
        // The saved food appears at the top without a reload, and Tea moves to the second row.
        assertEquals("Soup 12.00 15.00", row(rows, 0));
        assertEquals("Tea .00 .00", row(rows, 1));
        // The server nests the whole material object in each stored ingredient.
        assertEquals("Rice", records().get(0).getJSONArray("ingredients").getJSONObject(0)
                .getJSONObject("material").getString("name"));
    }

    @Test
    public void clickEditsTheFoodInPlace() throws Exception {
        post("material", "{'name':'Leaf','quantity':1,'price':3,'unit':'g'}");
        // material_id 1 must be the Leaf just posted: 3 per g x2 = 6, and a profit of 20 gives 6 /
        // 0.8 = 7.50.
        post("food", "{'name':'Tea','profit':20,'ingredients':[{'material_id':1,'quantity':2}]}");
        post("food", "{'name':'Soup','profit':20}");
        ViewGroup rows = foods(2);
        // Soup was posted later, so it is row 0 and Tea is row 1.
        assertEquals("Tea 6.00 7.50", row(rows, 1));
        CreateFoodActivity editor = editor(rows.getChildAt(1));
        EditText name = editor.findViewById(R.id.food_name);
        assertEquals("Tea", name.getText().toString());
        assertEquals("Cost: 6.00 Price: 7.50", totals(editor));

        name.setText("Green tea");
        editor.findViewById(R.id.save).performClick();
        Flow.until(editor::isFinishing);
        // An edited food stays at its own row with its totals, instead of moving to the top.
        assertEquals("Green tea 6.00 7.50", row(rows, 1));
        assertEquals("Soup", text(rows.getChildAt(0), R.id.name));
        // Server index 1 is Tea's record, because the newest record comes first.
        assertEquals("Green tea", records().get(1).getString("name"));
    }
}

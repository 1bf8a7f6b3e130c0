/*
 * Inflates the report's price row in the app theme and sets a market price of 20000 with offers at
 * and just past each limit. It checks the comment text each offer produces.
 */
package tw.alnonia.ai.ui.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.R;

/** The report's price row: an offer within 5 % of the market price is a fair deal, else too low or too high. */
@RunWith(AppTestRunner.class)
public class AiReportPriceCommentTest {
    @Test
    public void offerIsFairUpToFivePercentFromTheMarketPrice() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AiReportReviewsAdapter.ItemViewHolder row = new AiReportReviewsAdapter.ItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.ai_report_price_layout, null), null);

        // 5 % of 20000 is 1000, so 19000 and 21000 are the inclusive limits; one unit beyond
        // either limit changes the comment.
        assertEquals("Fair price", comment(row, 21000));
        assertEquals("Fair price", comment(row, 19000));
        assertEquals("Offer is above market price", comment(row, 21001));
        assertEquals("Offer is below market price", comment(row, 18999));
    }

    /**
     * setPrices takes the market price first and the offer second, and the comment is read
     * straight from the row's view, so no adapter or list is involved.
     */
    private static String comment(AiReportReviewsAdapter.ItemViewHolder row, float offer) {
        row.setPrices(20000, offer);
        return ((TextView) row.itemView.findViewById(R.id.comment)).getText().toString();
    }
}

/*
 * Shows one stored vehicle report as a flat list with sticky headers: a price item, spec rows, an
 * ownership cost item, seller rows and reviews. The constructor loads the report for a VIN from
 * the local SQLite database and reads titles and labels from resources, then initSections turns
 * section sizes into start positions. getSectionIndex maps a flat position back to its section,
 * and that index serves as view type, header id and bind dispatch key, so each section gets its
 * own layout, setter and header. Holders look up views that may be absent and handle their own
 * clicks. refresh reloads the report's values in place.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.OcpLinkPrefix;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.AutoManufacturer;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReport_Table;
import tw.alnonia.ai.data.api.model.Edmunds;
import tw.alnonia.ai.data.api.model.ExpertRating;
import tw.alnonia.ai.data.api.model.OwnershipCost;
import tw.alnonia.ai.data.api.model.Review;
import tw.alnonia.ai.data.api.model.Seller;
import tw.alnonia.ai.data.api.model.Specs;
import tw.alnonia.ai.util.Applications;
import tw.alnonia.ai.util.Charts;
import tw.alnonia.ai.util.Prices;
import tw.alnonia.ai.util.Samples;
import tw.alnonia.ai.util.Strings;
import tw.alnonia.ai.util.TrackEvents;

public class AiReportReviewsAdapter extends RecyclerView.Adapter<AiReportReviewsAdapter.ItemViewHolder> implements StickyRecyclerHeadersAdapter<AiReportReviewsAdapter.HeaderViewHolder> {
    /**
     * One header layout serves every section. Only the header text is required and the vehicle
     * info views are optional, so every setter except setHeaderText checks for null.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.vin)
        TextView vinView;
        @Nullable
        @Bind(R.id.mileage)
        TextView mileageView;
        @Nullable
        @Bind(R.id.zipcode)
        TextView zipcodeView;

        @Nullable
        @Bind(R.id.basic_info)
        RelativeLayout basicInfo;

        @Nullable
        @Bind(R.id.make_logo)
        ImageView makeLogo;

        @Bind(R.id.header_text)
        TextView textView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setHeaderText(String text) {
            textView.setText(text);
        }

        /**
         * A mileage of zero or less shows N/A, and a blank zipcode shows N/A. The make logo stays
         * invisible but still takes space when the make is blank or when resolving its logo throws
         * any exception.
         */
        void setVehicleInfo(String vin, int mileage, String zipcode, String make) {
            if (vinView != null) {
                vinView.setText(vin);
            }

            if (mileageView != null) {
                if (mileage <= 0) {
                    mileageView.setText("N/A");
                } else {
                    mileageView.setText(Integer.toString(mileage) + " mi");
                    // Replaces the text set on the line above, so this format is the one that
                    // shows: 42000 becomes "42000 mi".
                    mileageView.setText(String.format("%d mi", mileage));
                }
            }

            if (zipcodeView != null) {
                zipcodeView.setText(Strings.isBlank(zipcode) ? "N/A" : zipcode);
            }

            if (makeLogo != null) {
                if (!Strings.isBlank(make)) {
                    try {
                        makeLogo.setImageResource(AutoManufacturer.fromName(make).getResource());
                        makeLogo.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        makeLogo.setVisibility(View.INVISIBLE);
                    }
                } else {
                    makeLogo.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Uses GONE, so hidden views take no space. For the first section the adapter calls this
         * before setVehicleInfo, which may then turn the logo INVISIBLE.
         */
        void setBasicInfoVisible(boolean visible) {
            if (makeLogo != null) {
                makeLogo.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            if (basicInfo != null) {
                basicInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

    }

    /**
     * One holder class serves every item layout, and each layout holds only some of these views,
     * so bound fields are nullable and every setter checks them. The injected tracker, dialog
     * helper and link prefix are needed by the click handlers.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Nullable @Bind(R.id.offer_price) TextView offerPriceView;
        @Nullable @Bind(R.id.market_price) TextView marketPriceView;
        @Inject MixpanelAPI mixpanel;
        @Nullable @Bind(R.id.comment) TextView commentView;
        @Nullable @Bind(R.id.item_result_layout)
        RelativeLayout itemResultLayout;
        @Nullable @Bind(R.id.item) TextView itemLabel;
        @Inject @OcpLinkPrefix String prefix;
        final String listingId;
        @Nullable @Bind(R.id.icon) ImageView iconView;
        @Nullable @Bind(R.id.result) TextView resultView;
        @Nullable @Bind(R.id.pie_chart) PieChart pieChart;
        @Nullable @Bind(R.id.stacked_bar_chart) BarChart stackedBarChart;
        @Nullable @Bind(R.id.no_pie_chart) TextView noPieChartView;
        @Nullable @Bind(R.id.locked_pie_chart) ImageView lockedPieChartView;
        @Nullable @Bind(R.id.view_details) Button viewDetailsButton;

        private final View rootView;

        @Nullable @Bind(R.id.title) TextView titleView;
        @Nullable @Bind(R.id.bar_chart) HorizontalBarChart barChart;
        @Nullable @Bind(R.id.summary) TextView summaryView;
        @Inject DialogHelper dialogHelper;
        final Context context;

        /**
         * Views are bound and dependencies injected here, before any click handler can run. The
         * listing id is the report VIN passed by the adapter, and every dialog and link uses it.
         */
        public ItemViewHolder(View itemView, String listingId) {
            super(itemView);

            this.context = itemView.getContext();
            this.rootView = itemView;
            this.listingId = listingId;
            ButterKnife.bind(this, itemView);
            Injector.getObjectGraph(itemView.getContext()).inject(this);
        }

        /**
         * color is a resource id applied as the title background. The adapter passes
         * odelectricBlack for group headings and medium_grey for single ratings and reviews.
         */
        void setTitle(String title, int color) {
            if (titleView != null) {
                titleView.setText(title);
                titleView.setBackgroundResource(color);
            }
        }

        /**
         * A blank summary removes the view from the layout; otherwise the text is shown.
         */
        void setSummary(String summary) {
            if (summaryView != null) {
                if (Strings.isBlank(summary)) {
                    summaryView.setVisibility(View.GONE);
                } else {
                    summaryView.setVisibility(View.VISIBLE);
                    summaryView.setText(summary);
                }
            }
        }

        private void setVisibilityOf(View v, int visibility) {
            if (v != null) {
                v.setVisibility(visibility);
            }
        }

        /**
         * isDemo is true when the report is not unlocked, and then only the lock image shows,
         * whose tap opens the unlock dialog. Otherwise the pie chart shows when there are totals
         * and the stacked bar chart when there are values. The no-chart text shows only when
         * neither is present. The view details button is hidden in every branch.
         */
        void bindOwnershipCost(OwnershipCost ownershipCost, boolean isDemo) {
            if (isDemo) {
                setVisibilityOf(lockedPieChartView, View.VISIBLE);
                setVisibilityOf(noPieChartView, View.GONE);
                setVisibilityOf(pieChart, View.GONE);
                setVisibilityOf(stackedBarChart, View.GONE);
                setVisibilityOf(viewDetailsButton, View.GONE);
            } else {
                boolean hasTotals = OwnershipCost.hasTotals(ownershipCost);
                if (hasTotals) {
                    setVisibilityOf(pieChart, View.VISIBLE);
                    Charts.setupPieChart(pieChart, ownershipCost, null);
                } else {
                    setVisibilityOf(pieChart, View.GONE);
                }

                boolean hasValues = OwnershipCost.hasValues(ownershipCost);
                if (hasValues) {
                    setVisibilityOf(stackedBarChart, View.VISIBLE);
                    Charts.setupBarChart(stackedBarChart, ownershipCost, null);
                } else {
                    setVisibilityOf(stackedBarChart, View.GONE);
                }

                // Hides the lock image and no-chart text so a holder first bound in another state
                // does not keep them.
                if (hasTotals || hasValues) {
                    setVisibilityOf(lockedPieChartView, View.GONE);
                    setVisibilityOf(noPieChartView, View.GONE);
                    setVisibilityOf(viewDetailsButton, View.GONE);
                } else {
                    setVisibilityOf(lockedPieChartView, View.GONE);
                    setVisibilityOf(noPieChartView, View.VISIBLE);
                    setVisibilityOf(pieChart, View.GONE);
                    setVisibilityOf(stackedBarChart, View.GONE);
                    setVisibilityOf(viewDetailsButton, View.GONE);
                }
            }
        }

        /**
         * A null rating hides the chart, as for review rows and headings.
         */
        void setBarChart(ExpertRating expertRating) {
            if (barChart != null) {
                if (expertRating == null) {
                    barChart.setVisibility(View.GONE);
                } else {
                    barChart.setVisibility(View.VISIBLE);
                    Charts.setupHorizontalBarChart(barChart, expertRating);
                }
            }
        }

        void setItemText(String label, String result) {
            if (itemLabel != null) {
                itemLabel.setText(label);

            }

            if (resultView != null) {
                resultView.setText(result);
            }
        }

        /**
         * A blank result shows an arrow and makes the row open the seller info editor. A filled
         * result hides the icon and clears the row click. Clearing matters because holders are
         * reused: a row that once had no value would otherwise keep opening the dialog. With no
         * icon view, the row click is left unchanged.
         */
        void setIconAndResult(String label, String result) {
            setItemText(label, result);
            if (iconView != null) {
                if (!Strings.isBlank(result)) {
                    iconView.setVisibility(View.GONE);
                    if (itemResultLayout != null) {
                        itemResultLayout.setOnClickListener(null);
                    }
                } else {
                    iconView.setImageResource(R.drawable.ic_arrow_forward_24dp_white);
                    iconView.setVisibility(View.VISIBLE);
                    if (itemResultLayout != null) {
                        itemResultLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TrackEvents.builder(mixpanel)
                                        .event(TrackEvent.ClickAppButton)
                                        .property("ButtonName", "AI Report Reviews Screen: Edit Seller Info")
                                        .property("View", "AI Report Reviews Screen")
                                        .track();
                                dialogHelper.showEditSellerInfoDialog(context, listingId);
                            }
                        });
                    }
                }

            }
        }

        /**
         * Follows the same pattern as setIconAndResult, but the lock flag decides instead of the
         * result. A locked row shows a lock icon, and its click opens the unlock dialog.
         */
        void setIconAndResultWithLock(String label, String result, boolean locked) {
            setItemText(label, result);
            if (iconView != null) {
                if (!locked) {
                    iconView.setVisibility(View.GONE);
                    if (itemResultLayout != null) {
                        itemResultLayout.setOnClickListener(null);
                    }
                } else {
                    iconView.setImageResource(R.drawable.ic_lock_white_24dp);
                    iconView.setVisibility(View.VISIBLE);
                    if (itemResultLayout != null) {
                        itemResultLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TrackEvents.builder(mixpanel)
                                        .event(TrackEvent.ClickAppButton)
                                        .property("ButtonName", "AI Report Reviews Screen: Unlock Car Spec")
                                        .property("View", "AI Report Reviews Screen")
                                        .track();
                                dialogHelper.showUnlockReportDialog(context, listingId);
                            }
                        });
                    }
                }

            }
        }

        /**
         * Prices are truncated to whole numbers for display. The comment appears only when both
         * prices are positive. An offer within 5% of the market price is a smart deal; otherwise a
         * market price above the offer means too low, and below it means too high. For a market
         * price of 20000, an offer of 19200 differs by 800, under the 1000 limit, so it is a smart
         * deal. An offer of 18000 differs by 2000, so it is too low.
         */
        void setPrices(float marketPrice, float offerPrice) {
            if (marketPriceView != null) {
                marketPriceView.setText(Prices.format((int)marketPrice));
            }
            if (offerPriceView != null) {
                offerPriceView.setText(Prices.format((int)offerPrice));
            }
            if (commentView != null) {
                if (marketPrice > 0 && offerPrice > 0) {
                    commentView.setVisibility(View.VISIBLE);
                    if (Math.abs(marketPrice - offerPrice) <= (marketPrice * 0.05)) {
                        commentView.setText(R.string.price_smart_deal);
                    } else {
                        if (marketPrice > offerPrice) {
                            commentView.setText(R.string.price_too_low);
                        } else {
                            commentView.setText(R.string.price_too_high);
                        }
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the row height the same whether or not a
                    // comment shows.
                    commentView.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Nullable @OnClick(R.id.view_details) void onViewOcpClicked() {
            TrackEvents.builder(mixpanel)
                    .event(TrackEvent.ClickAppButton)
                    .property("ButtonName", "AI Report Reviews Screen: View Ocp")
                    .property("View", "AI Report Reviews Screen")
                    .track();
            // The link is the injected prefix followed by the listing id and "/ocp"; prefix "p/"
            // and id "A1" give "p/A1/ocp".
            String uriString = prefix.concat(listingId).concat("/ocp");
            Applications.openUrl(context, uriString);
        }

        @Nullable @OnClick(R.id.locked_pie_chart) void onUnlockOcpClicked() {
            TrackEvents.builder(mixpanel)
                    .event(TrackEvent.ClickAppButton)
                    .property("ButtonName", "AI Report Reviews Screen: Unlock Ocp")
                    .property("View", "AI Report Reviews Screen")
                    .track();
            dialogHelper.showUnlockReportDialog(context, listingId);
        }

        /**
         * Sample VINs ignore the tap completely, with no tracking and no dialog.
         */
        @Nullable @OnClick(R.id.offer_price_layout) void onOfferPriceClicked() {
            if (!Samples.isSampleVin(listingId)) {
                TrackEvents.builder(mixpanel)
                        .event(TrackEvent.ClickAppButton)
                        .property("ButtonName", "AI Report Reviews Screen: Offer Price")
                        .property("View", "AI Report Reviews Screen")
                        .track();
                dialogHelper.showEditPriceDialog(rootView.getContext(), listingId);
            }
        }

        /**
         * Also ignored for sample VINs; otherwise this opens the report editing dialog.
         */
        @Nullable @OnClick(R.id.market_price_layout) void onEditMileageClicked() {
            if (!Samples.isSampleVin(listingId)) {
                TrackEvents.builder(mixpanel)
                        .event(TrackEvent.ClickAppButton)
                        .property("ButtonName", "AI Report Reviews Screen: Edit Mileage")
                        .property("View", "AI Report Reviews Screen")
                        .track();
                dialogHelper.showEditReport(rootView.getContext(), listingId);
            }
        }
    }

    /**
     * sectionStarts[i] is the flat position of the first item in section i, and sectionSizes[i] is
     * its item count. Both stay zero when no report was found.
     */
    private final int[] sectionStarts;
    private final int[] sectionSizes;
    /**
     * Titles come from resources, one per section, and entry 0 is replaced by the report's own
     * title. The code uses indices 0 to 4 directly, so the array needs at least five entries.
     */
    private String[] sectionTitles;

    /**
     * Null when no stored report matches the VIN, and the item count is then zero.
     */
    private AutoReport autoReport;

    /**
     * The label arrays give row labels, and specValues and sellerValues hold the matching row
     * values by index.
     */
    private final String[] specLabels;
    private String[] sellerLabels;
    /**
     * Sized to the seller labels but filled only at indices 0 to 3, so seller_info needs at least
     * four labels. Unfilled slots stay null.
     */
    private String[] sellerValues;
    /**
     * Holds 8 or 18 values depending on whether there is a vin audit, so it can be shorter than
     * specLabels.
     */
    private String[] specValues;

    /**
     * Deletes line breaks without adding spaces, so "a\nb" becomes "ab".
     */
    private String reviewText(Review review) {
        return review.text.replace("\n", "");
    }

    /**
     * Lays out section 4 by position within the section. Position 0 is the expert heading, then
     * come one row per expert rating, the customer heading, and one row per review. A missing list
     * keeps its heading, which then shows a no-review message. countItems produces the same
     * counts, so the two must change together.
     */
    private void bindReviewItem(ItemViewHolder holder, int position) {

        Edmunds edmunds = autoReport.carProfile.edmunds;
        // For example, with section 4 starting at 24, position 27 is reviewPos 3.
        int reviewPos = position - sectionStarts[4];

        // Without ratings, the expert heading shows the no-review message, and the chart is hidden
        // on every row.
        if (hasNoExpertRatings()) {
            // Hide barChart
            holder.setBarChart(null);

            if (reviewPos == 0) {
                holder.setTitle("Expert Reviews", R.color.odelectricBlack);
                holder.setSummary("Oops! There is no review yet.");
            } else if (hasNoCustomerReviews()) {
                // "Review Header"
                holder.setTitle("Customer Reviews", R.color.odelectricBlack);
                holder.setSummary("Oops! There is no review yet.");
            } else if (reviewPos == 1) {
                holder.setTitle("Customer Reviews", R.color.odelectricBlack);
                holder.setSummary(null);
            } else {
                // no expert reviews, rawReview exists
                List<Review> reviews = edmunds.rawReview.reviews;
                // Reviews start at reviewPos 2, after the two headings, so reviewPos 2 reads
                // review 0.
                Review review = reviews.get(reviewPos - 2);

                holder.setTitle(review.title, R.color.medium_grey);
                holder.setSummary(reviewText(review));
            }
        } else {
            // With ratings, the expert heading carries the report's overall summary instead of a
            // chart.
            if (reviewPos == 0) {
                holder.setTitle("Expert Reviews", R.color.odelectricBlack);
                holder.setBarChart(null);
                holder.setSummary(edmunds.summary);
            } else {
                // raw ratings exist
                List<ExpertRating> expertRatings = edmunds.rawGrade.ratings;
                int expertRatingsSize = expertRatings.size();

                if (hasNoCustomerReviews()) {
                    // Ratings fill reviewPos 1 to n for n ratings. Any later position is the
                    // customer heading, since no reviews follow.
                    if (reviewPos <= expertRatingsSize) {
                        // "Expert Reviews Item"
                        ExpertRating expertRating = expertRatings.get(reviewPos - 1);
                        holder.setTitle(expertRating.title, R.color.medium_grey);
                        holder.setBarChart(expertRating);
                        holder.setSummary(expertRating.summary);
                    } else {
                        // "Review Header"
                        holder.setTitle("Customer Reviews", R.color.odelectricBlack);
                        holder.setBarChart(null);
                        holder.setSummary("Oops! There is no review yet.");
                    }
                } else {
                    // raw reviews exist
                    if (reviewPos <= expertRatingsSize) {
                        // "Expert Reviews Item"
                        ExpertRating expertRating = expertRatings.get(reviewPos - 1);

                        holder.setTitle(expertRating.title, R.color.medium_grey);
                        holder.setBarChart(expertRating);
                        holder.setSummary(expertRating.summary);
                    } else {
                        if (reviewPos == expertRatingsSize + 1) {
                            // "Review Header"
                            holder.setTitle("Customer Reviews", R.color.odelectricBlack);
                            holder.setBarChart(null);
                            holder.setSummary(null);
                        } else {
                            // "Reviews Item"
                            List<Review> reviews = edmunds.rawReview.reviews;
                            // With n ratings, reviews start at n + 2; for n = 3, reviewPos 5 reads
                            // review 0.
                            Review review = reviews.get(reviewPos - 2 - expertRatingsSize);

                            holder.setTitle(review.title, R.color.medium_grey);
                            holder.setBarChart(null);
                            holder.setSummary(reviewText(review));
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the report by VIN with a query that blocks the calling thread. A missing report leaves
     * the adapter with no items.
     */
    public AiReportReviewsAdapter(Context context, String vin) {
        Resources resources = context.getResources();

        sectionTitles = resources.getStringArray(R.array.ai_report_sections);
        sectionStarts = new int[sectionTitles.length];
        sectionSizes = new int[sectionTitles.length];

        specLabels = resources.getStringArray(R.array.spec_info);
        sellerLabels = resources.getStringArray(R.array.seller_info);

        sellerValues = new String[sellerLabels.length];

        autoReport = SQLite.select().from(AutoReport.class).where(AutoReport_Table.vin.eq(vin)).querySingle();
        initSections();
    }

    /**
     * Runs only when a report exists. Starts are running sums of sizes: with 18 spec labels, 4
     * seller labels, 3 ratings and 2 reviews, the sizes are 1, 18, 1, 4, 7 and the starts 0, 1,
     * 19, 20, 24, for 31 items in all.
     */
    private void initSections() {
        if (autoReport != null) {
            sectionTitles[0] = autoReport.getTitle();
            // carProfile must be non-null here. loadSpecValues, loadSellerInfo and countItems read
            // it without a check, and an exception would propagate out of the constructor.
            loadSpecValues();
            loadSellerInfo();

            sectionSizes[0] = 1; // basic info
            sectionSizes[1] = specLabels.length; //spec info
            sectionSizes[2] = 1; // ocp
            sectionSizes[3] = sellerLabels.length; // seller
            sectionSizes[4] = countItems(); // social comments

            sectionStarts[0] = 0;
            for (int i = 1; i < sectionTitles.length; ++i) {
                sectionStarts[i] = sectionStarts[i - 1] + sectionSizes[i - 1];
            }
        }
    }

    /**
     * A null seller leaves the array as it was. The fields stay null at first and keep their
     * earlier values after a refresh. The four indices follow the order of the seller_info labels.
     */
    private void loadSellerInfo() {
        Seller seller = autoReport.carProfile.seller;
        if (seller != null) {
            sellerValues[0] = seller.name;
            sellerValues[1] = seller.email;
            sellerValues[2] = seller.phone;
            sellerValues[3] = seller.note;
        }
    }

    /**
     * Each group adds its heading plus one row per entry, or only the heading when its list is
     * missing. For example, 3 ratings and no reviews give 4 + 1 = 5.
     */
    private int countItems() {
        Edmunds edmunds = autoReport.carProfile.edmunds;
        int count = hasNoExpertRatings() ? 1 : edmunds.rawGrade.ratings.size() + 1;

        count += hasNoCustomerReviews() ? 1 : edmunds.rawReview.reviews.size() + 1;
        return count;
    }

    /**
     * A null anywhere in the chain from the report to the rating list throws, is swallowed, and
     * counts as no ratings, as does a null list. An empty list counts as having ratings.
     */
    private boolean hasNoExpertRatings() {
        try {
            return autoReport.carProfile.edmunds.rawGrade.ratings == null;
        } catch (Exception e) {

        }

        return true;
    }

    /**
     * Applies the same rule to the customer review list.
     */
    private boolean hasNoCustomerReviews() {
        try {
            return autoReport.carProfile.edmunds.rawReview.reviews == null;
        } catch (Exception e) {

        }

        return true;
    }

    /**
     * Order must match the spec_info labels. Without the vin audit only the first eight fields come
     * from attributes, and the remaining labels get no value.
     */
    private void loadSpecValues() {
        // Requires attributes to be present when there is no vin audit; neither caller catches an
        // exception from here.
        if (autoReport.carProfile.vinAudit == null) {
            Attributes a = autoReport.carProfile.attributes;
            specValues = new String[]{
                a.vin,
                a.year,
                a.make,
                a.model,
                a.style,
                a.trim,
                a.madeIn,
                a.engine
            };
        } else {
            // Requires vinAudit.raw and its specs to be present.
            Specs s = autoReport.carProfile.vinAudit.raw.specs;
            specValues = new String[]{
                s.vin,
                s.year,
                s.make,
                s.model,
                s.style,
                s.trim,
                s.madeIn,
                s.engine,
                s.steeringType,
                s.antiBrakeSystem,
                s.tankSize,
                s.overallHeight,
                s.overallLength,
                s.overallWidth,
                s.standardSeating,
                s.optionalSeating,
                s.highwayMileage,
                s.cityMileage
            };
        }
    }

    /**
     * Each type value equals a section index, which is how the section number from getItemViewType
     * picks the layout and the binder.
     */
    enum ItemType {
        PRICE(0), CAR_SPEC(1), OWNER_COST(2), SELLER_INFO(3), SOCIAL_COMMENTS(4);

        final int type;

        ItemType(int type) {
            this.type = type;
        }
    }

    /**
     * Points one past the last review row. It is zero when no report loaded, since both arrays
     * stay zero.
     */
    @Override
    public int getItemCount() {
        return sectionStarts[4] + sectionSizes[4];
    }

    /**
     * The position itself is the id, so ids follow places in the list, not content.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getSectionIndex(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Seller rows reuse the spec layout, and any other type, including section 4, gets the review
     * layout. The holder's listing id is the report VIN, so this requires a loaded report; with
     * none, the item count is zero and no holder is created.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == ItemType.PRICE.type) {
            view = inflater.inflate(R.layout.ai_report_price_layout, parent, false);
        } else if (viewType == ItemType.CAR_SPEC.type) {
            view = inflater.inflate(R.layout.ai_report_spec_layout, parent, false);
        } else if (viewType == ItemType.OWNER_COST.type) {
            view = inflater.inflate(R.layout.ai_report_ownership_layout, parent, false);
        } else if (viewType == ItemType.SELLER_INFO.type) {
            view = inflater.inflate(R.layout.ai_report_spec_layout, parent, false);
        } else {
            view = inflater.inflate(R.layout.ai_report_review_layout, parent, false);
        }

        return new ItemViewHolder(view, autoReport.vin);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Any exception while binding is logged and swallowed. The row then keeps whatever its setters
     * had set before the failure, possibly content from an earlier bind.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        try {
            int viewType = getItemViewType(position);
            if (viewType == ItemType.PRICE.type) {
                holder.setPrices(autoReport.marketPrice, autoReport.sellerPrice);
            } else if (viewType == ItemType.CAR_SPEC.type) {
                String value = null;
                // Labels can outnumber values: with only attributes there are 8 values, so rows 8
                // onward get a null value. A null value locks the row unless the report is
                // unlocked, while blank values become N/A and never lock. For example, row 10 of a
                // locked report shows its label with a lock icon.
                int pos = position - sectionStarts[1];
                if (pos < specValues.length) {
                    value = specValues[pos];

                    if (Strings.isBlank(value)) {
                        value = "N/A";
                    }
                }
                holder.setIconAndResultWithLock(specLabels[pos], value, value == null && !autoReport.unlocked);
            } else if (viewType == ItemType.OWNER_COST.type) {
                // A report that is not unlocked is bound in demo mode, showing only the lock
                // image.
                holder.bindOwnershipCost(autoReport.carProfile.ownershipCost, !autoReport.unlocked);
            } else if (viewType == ItemType.SELLER_INFO.type) {
                // The offset into the seller section indexes both labels and values.
                holder.setIconAndResult(sellerLabels[position - sectionStarts[3]], sellerValues[position - sectionStarts[3]]);
            } else {
                bindReviewItem(holder, position);
            }
        } catch (Exception e) {
            Timber.w(e, "Failed to bind view holder.");
        }
    }

    /**
     * Using the section index as the header id gives all rows of a section one sticky header.
     */
    @Override
    public long getHeaderId(int position) {
        return getSectionIndex(position);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    /**
     * Every header uses one layout, and bindHeaderItem decides what it shows.
     */
    public HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.ai_report_text_header_layout, parent, false);
        return new HeaderViewHolder(view);
    }

    public void bindHeaderItem(HeaderViewHolder viewHolder, int position) {
        int sectionIndex = getSectionIndex(position);
        viewHolder.setHeaderText(sectionTitles[sectionIndex]);
        // Only the header of section 0 shows vehicle details. Visibility is set first so
        // setVehicleInfo can still hide a logo it cannot resolve.
        if (sectionIndex == 0) {
            viewHolder.setBasicInfoVisible(true);
            viewHolder.setVehicleInfo(autoReport.vin, autoReport.mileage, autoReport.zipcode, autoReport.make);
        } else {
            viewHolder.setBasicInfoVisible(false);
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        bindHeaderItem(holder, position);
    }

    /**
     * Scans for the section whose range holds the position; with starts 0, 1, 19, 20, 24, position
     * 19 returns 2. Positions at or past the last start, and any position matching no range,
     * return the last index. An empty section never matches, since its start equals the next
     * start.
     */
    public int getSectionIndex(int position) {
        for (int i = 0; i < sectionStarts.length - 1; ++i) {
            if (position >= sectionStarts[i] && position < sectionStarts[i + 1]) {
                return i;
            }
        }

        return sectionStarts.length - 1;
    }

    /**
     * Reloads the report for the same VIN and keeps the old one if the query fails or finds
     * nothing. When the constructor found no report, reading its VIN throws inside the try, and
     * the null check below returns. Only values are reloaded; section starts and sizes keep the
     * counts from construction.
     */
    public void refresh() {
        try {
            AutoReport updated = SQLite.select()
                .from(AutoReport.class)
                .where(AutoReport_Table.vin.eq(autoReport.vin))
                .querySingle();
            if (updated != null) {
                autoReport = updated;
            }
        } catch (Exception e) {}

        if (autoReport == null) {
            return;
        }

        loadSellerInfo();
        loadSpecValues();

        // Tells the list that every row may have changed, so visible rows are bound again.
        notifyDataSetChanged();
    }
}

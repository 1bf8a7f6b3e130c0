/*
 * Configures MPAndroidChart charts for a car's five-year ownership cost and its expert rating. The
 * stacked bar and pie setups read the seven OwnershipCost categories in the order of the
 * categories array and color them from getColors, so category i gets palette color i in both
 * charts and in the pie legend. The bar chart draws one bar per year with one segment per
 * category, and the pie chart shows each category total as a share of their sum. The horizontal
 * bar chart draws one bar per expert sub-rating.
 */
package tw.alnonia.ai.util;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.api.model.ExpertRating;
import tw.alnonia.ai.data.api.model.OwnershipCost;

public class Charts {

    /**
     * Category keys, index 0 to 6, in the order every cost array below is filled; they label bar
     * stacks, pie slices and legend lines.
     */
    private static final String[] categories = new String[] {"depreciation", "financing", "fuel", "insurance", "maintenance", "repairs", "taxandfees"};

    private Charts() {
    }

    /**
     * Builds a fresh palette list on each call: the VORDIPLOM template, two extra RGB colors, then
     * the pastel, colorful, liberty and joyful templates, in that order.
     */
    private static ArrayList<Integer> getColors() {
        ArrayList<Integer> colors = new ArrayList();
        for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
        colors.add(Color.rgb(220, 181, 255));
        colors.add(Color.rgb(170, 170, 255));
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        return colors;
    }

    /**
     * Fills a stacked bar chart with five yearly bars, with pinch and double-tap zoom off and taps
     * reported to listener. Each of cost's seven categories needs at least five yearlyValues,
     * since indices 0 to 4 are read.
     */
    public static void setupBarChart(BarChart chart, OwnershipCost cost, OnChartValueSelectedListener listener) {
        chart.setDescription("");
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.setOnChartValueSelectedListener(listener);

        int minPrice = 1;
        YAxis yAxis = chart.getAxisLeft();
        // Axis labels are cut to whole numbers before formatting, so a tick at 1234.9 is shown as
        // Prices.formatPrice(1234).
        yAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return Prices.formatPrice((int) value);
            }
        });
        yAxis.setDrawZeroLine(false);
        yAxis.setAxisMinValue(minPrice);
        yAxis.setStartAtZero(false);

        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        String[] yearLabels = new String[] {"Year 1", "Year 2", "Year 3", "Year 4", "Year 5",};

        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < yearLabels.length; i++) {
            float[] yearFloats = new float[categories.length];
            // intValue truncates before the value widens to float, so 1500.75 becomes 1500.0. Slot
            // order must match the categories array, or stack labels and colors land on the wrong
            // costs.
            yearFloats[0] = cost.depreciation.yearlyValues.get(i).intValue();
            yearFloats[1] = cost.financing.yearlyValues.get(i).intValue();
            yearFloats[2] = cost.fuel.yearlyValues.get(i).intValue();
            yearFloats[3] = cost.insurance.yearlyValues.get(i).intValue();
            yearFloats[4] = cost.maintenance.yearlyValues.get(i).intValue();
            yearFloats[5] = cost.repairs.yearlyValues.get(i).intValue();
            yearFloats[6] = cost.taxAndFees.yearlyValues.get(i).intValue();

            // A float array makes a stacked entry: year i's bar at x-index i holds seven segments
            // in category order.
            values.add(new BarEntry(yearFloats, i));
        }


        BarDataSet set1;
        set1 = new BarDataSet(values, "");
        set1.setValueTextColor(Color.TRANSPARENT);
        set1.setStackLabels(categories);
        // Zero highlight alpha leaves a tapped bar unchanged on screen while the tap still reaches
        // the listener.
        set1.setHighLightAlpha(0);
        set1.setBarSpacePercent(12.0f);

        // Only the first seven palette colors are used, one per segment; the pie chart gives its
        // slices the same ones.
        int[] colors = new int[categories.length];
        ArrayList<Integer> colorList = getColors();
        for (int i = 0; i < colors.length; i++) {
            colors[i] = colorList.get(i);
        }
        set1.setColors(colors);


        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(yearLabels, dataSets);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return Prices.formatPrice((int) value);
            }
        });
        chart.setData(data);
        chart.invalidate();

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        legend.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        legend.setFormSize(8f);
        legend.setFormToTextSpace(4f);
        legend.setXEntrySpace(6f);

    }

    /**
     * Fills a touch-disabled horizontal bar chart with one bar per expert sub-rating, labeled by
     * name, with both value axes and the legend hidden.
     */
    public static void setupHorizontalBarChart(HorizontalBarChart chart, ExpertRating expertRating) {
        // Height is set in pixels from the data, so 4 sub-ratings give 408; the chart must already
        // have layout params.
        chart.getLayoutParams().height = expertRating.subRatings.size() * 102;
        chart.setDescription("");

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);

        chart.setMaxVisibleValueCount(60);

        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        chart.setTouchEnabled(false);

        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setGridLineWidth(0.3f);

        YAxis yLeft = chart.getAxisLeft();
        yLeft.setDrawAxisLine(true);
        yLeft.setDrawGridLines(false);
        yLeft.setGridLineWidth(0.3f);
        yLeft.setEnabled(false);

        YAxis yRight = chart.getAxisRight();
        yRight.setAxisMaxValue(10.0f);
        yRight.setAxisMinValue(0.0f);
        yRight.setEnabled(false);
        yRight.setDrawAxisLine(true);
        yRight.setDrawGridLines(false);

        List<BarEntry> values = Lists.newArrayList();
        List<String> labels = Lists.newArrayList();

        // Sub-ratings are added in reverse: with n = 3, x-index 0 holds sub-rating 2 and index 2
        // holds sub-rating 0. Labels use the same index, so each name stays with its score.
        int n = expertRating.subRatings.size();
        for (int i = 0; i < n; i++) {
            labels.add(expertRating.subRatings.get(n - 1 - i).name);
            values.add(new BarEntry(expertRating.subRatings.get(n - 1 - i).score, i));
        }

        BarDataSet set1 = new BarDataSet(values, "");

        List<IBarDataSet> dataSets = Lists.newArrayList();
        dataSets.add(set1);

        BarData data = new BarData(labels, dataSets);
        data.setValueTextSize(10f);
        chart.setData(data);

        Legend l = chart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Fills a donut pie chart with one slice per category total, shown as a percentage, plus a
     * custom legend that pairs each category with its formatted total; taps go to listener.
     */
    public static void setupPieChart(PieChart chart, OwnershipCost cost, OnChartValueSelectedListener listener) {
        // Slices show each total's share of the sum: a total of 3000 out of 12000 is labeled as 25
        // percent by PercentFormatter.
        chart.setUsePercentValues(true);
        chart.setDescription("");

        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.setOnChartValueSelectedListener(listener);

         // values[i] must stay aligned with categories[i], because entries and legend lines both
         // index them together.
         int[] values = new int[] {
         cost.depreciation.total,
         cost.financing.total,
         cost.fuel.total,
         cost.insurance.total,
         cost.maintenance.total,
         cost.repairs.total,
         cost.taxAndFees.total};

        int count = categories.length;
        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < count; i++) yVals1.add(new Entry(values[i], i));

        ArrayList<String> xVals = new ArrayList<>();
        for (String s : categories) {
            xVals.add(s);
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // add a lot of colors

        ArrayList colors = getColors();
        dataSet.setColors(colors);
        // This later zero replaces the shift of 5 set above, so a selected slice is not pushed
        // outward.
        dataSet.setSelectionShift(0f);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        chart.setData(data);
        chart.highlightValues(null);
        chart.invalidate();
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        ArrayList<String> legendText = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // Each line is the category key, two spaces, then the formatted total: fuel at 4200
            // gives "fuel  " followed by Prices.formatPrice(4200).
            legendText.add(i, categories[i].concat(String.format("  %s", Prices.formatPrice(values[i]))));
        }


        ArrayList legendColors = new ArrayList();
        for (int i = 0; i < count; i++) legendColors.add(colors.get(i));

        Legend l = chart.getLegend();
        // A custom legend replaces the automatic one, so each swatch shows legendColors[i] beside
        // legendText[i] instead of the bare category keys.
        l.setCustom(legendColors, legendText);
        l.setEnabled(true);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setWordWrapEnabled(true);
    }

}

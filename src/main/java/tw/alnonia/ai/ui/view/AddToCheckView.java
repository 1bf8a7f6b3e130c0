/*
 * Card that shows a car's attributes. The constructor inflates view_add_to_check into this view,
 * and onFinishInflate binds the child views. setAttributes then copies make, model, year, trim,
 * style, madeIn and engine into the text views and picks a logo by make.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.AutoManufacturer;

public class AddToCheckView extends RelativeLayout {

	@Bind(R.id.make_logo) ImageView logo;
	TextView make, model, year, trim, style, madeIn, engine;
	
	public AddToCheckView(Context context) {
		this(context, null);
	}
	
	public AddToCheckView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public AddToCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflateLayout();
		if (!isInEditMode()) {
			Injector.getObjectGraph(context).inject(this);
		}
	}
	
	private void inflateLayout() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_add_to_check, this, true);
	}
	
	public void setAttributes(Attributes attributes) {
		// A null Attributes leaves every field showing its previous text and image.
		if (attributes == null) {
			return;
		}
		make.setText(attributes.make);
		model.setText(attributes.model);
		year.setText(attributes.year);
		trim.setText(attributes.trim);
		style.setText(attributes.style);
		madeIn.setText(attributes.madeIn);
		engine.setText(attributes.engine);
		// Any exception from looking up or setting the logo for the make is swallowed, so the
		// previous image stays.
		try {
			logo.setImageResource(AutoManufacturer.getResourceId(attributes.make));
		}
		catch (Exception e) {
			// unable to fetch
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}
}

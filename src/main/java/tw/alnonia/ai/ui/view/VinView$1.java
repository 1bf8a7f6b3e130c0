/*
 * Back-button click listener for the VIN screen that only hides the soft keyboard for the clicked
 * view.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import tw.alnonia.ai.util.SoftInputs;

class VinView$1 implements View.OnClickListener {
                    final VinView  vinView ;
    VinView$1(VinView  vinView ){
        this.vinView  = vinView ;

    }

    @Override
    public void onClick(View v) {
        SoftInputs.hide(v);
    }
}

package tw.alnonia.ai.ui.misc;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import tw.alnonia.ai.util.Prices;

/**
 * Keeps a price field written as {@link Prices#formatPrice(int)} writes it while the user types:
 * "15000" becomes "$15,000", which {@link Prices#parsePrice(String)} reads back.
 */
public class MoneyTextWatcher implements TextWatcher {
    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String formatted;
        try {
            formatted = Prices.formatPrice(Prices.parsePrice(text));
        } catch (NumberFormatException e) {
            // No digits left empties the field; a number too long for an int stays as typed.
            if (text.matches(".*[0-9].*")) {
                return;
            }
            formatted = "";
        }
        if (!formatted.equals(text)) {
            editText.removeTextChangedListener(this);
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }
}

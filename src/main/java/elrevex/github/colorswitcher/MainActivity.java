/*
 * Each tap on the main layout picks a random background colour and adds one to a tap count shown
 * in a label. The count is read back from the label's text on every tap, so the label holds the
 * running total. Colour and count are saved when the activity state is saved and restored
 * afterwards. Both paths repaint through changeDisplay, which also picks a contrasting text colour
 * and a smaller font as the count gains digits.
 */
package elrevex.github.colorswitcher;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    RelativeLayout mainLayout;
    int r = 0;
    int g = 0;
    int b = 0;
    Random random;
    TextView clickLabel;
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        clickLabel = findViewById(R.id.TimesClickedLbl);
        mainLayout = findViewById(R.id.MainLayout);

        random = new Random();

        mainLayout.setBackgroundColor(Color.rgb(0, 0, 0));
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeColor();
            }
        });

    }

    private void changeColor() {
        // Each channel is drawn from 0 to 254, since nextInt excludes its bound.
        r = random.nextInt(255);
        g = random.nextInt(255);
        b = random.nextInt(255);
        // The count is parsed from the label rather than taken from the field, so the label must
        // already hold an integer before the first tap.
        count = Integer.parseInt(clickLabel.getText().toString());
        count++;
        changeDisplay();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save the count and colour
        savedInstanceState.putInt("count", count);
        // These keys must match the ones read in onRestoreInstanceState.
        savedInstanceState.putInt("r", r);
        savedInstanceState.putInt("g", g);
        savedInstanceState.putInt("b", b);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing key reads as 0, so the fallback is black with a count of 0.
        r = savedInstanceState.getInt("r");
        g = savedInstanceState.getInt("g");
        b = savedInstanceState.getInt("b");
        count = savedInstanceState.getInt("count");
        changeDisplay();
    }

    private void changeDisplay()
    {
        mainLayout.setBackgroundColor(Color.rgb(r, g, b));
        clickLabel.setText(count + "");
        // Inverts the three colors (no blending)
        // this sets the text to a color that contrasts and can be read easily
        clickLabel.setTextColor(Color.rgb((r - 255)* -1,(g - 255) * -1,(b - 255) * -1));
        // Larger counts get smaller text. For example, 1500 fails every test down to count >= 1000
        // and gets 125sp. A count below 10 leaves the size unchanged.
        if (count >= 10000000) {
            clickLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
        } else if (count >= 1000000) {
            clickLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
        } else if (count >= 100000)
        {
            clickLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 75);
        } else if (count >= 10000)
        {
            clickLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 95);
        } else if (count >= 1000) {
            clickLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 125);
        } else if (count >= 100) {
            clickLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 175);
        } else if (count >= 10){
            clickLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 275);
        }
    }
}

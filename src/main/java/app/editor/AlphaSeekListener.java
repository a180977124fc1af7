/*
 * Links a discrete seek bar to the opacity of the filter image's background; the constructor's
 * argument is not kept.
 */
package app.editor;

import com.syrilin.postermaker.Main_Working.Main_Work;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AlphaSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
    public AlphaSeekListener(Main_Work main_work) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Drawable alpha runs from 0 to 255, so a value of 128 draws the background at about half
        // opacity.
        Main_Work.filterImage.getBackground().setAlpha(value);
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}

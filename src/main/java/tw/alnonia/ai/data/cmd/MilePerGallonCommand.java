/*
 * Derives a mileage figure from two other commands run back to back on the same streams instead of
 * sending a request of its own, so it passes an empty command string and leaves
 * performCalculations empty.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MilePerGallonCommand extends ObdCommand {
    /**
     * Stays -1.0 until run finishes, so that value means no reading has been computed yet.
     */
    protected double mpg = -1.0;

    public MilePerGallonCommand() {
        super("");
    }

    public MilePerGallonCommand(MilePerGallonCommand other) {
        super(other);
    }

    public String getCalculatedResult() {
        return String.valueOf(mpg);
    }

    public String getFormattedResult() {
        return String.valueOf(mpg);
    }

    public void run(InputStream in, OutputStream out) throws IOException, InterruptedException {
        AutoMassAirFlowObdCommand maf = new AutoMassAirFlowObdCommand();
        maf.run(in, out);
        AutoSpeedObdCommand speed = new AutoSpeedObdCommand();
        speed.run(in, out);
        // Speed 50 and airflow 10 give 710.7 * 50 / 10 = 3553.5.
        mpg = (710.7 * speed.getMetricSpeed()) / maf.getMAF();
    }

    @Override
    protected void performCalculations() {
    }

    public String getName() {
        return "MilePerGallon";
    }
}

// Stand-in for the venue's Bluetooth beacons, a device this machine lacks: the beacons in range
// come from a data file (beacons.tsv beside this file, read anew on each scan cycle) and reach
// android-beacon-library through its own simulation hook, BeaconManager.setBeaconSimulator. The
// library's scan cycle ranges them and hands them to the app's range notifiers as it does beacons
// heard over the air. The library takes simulated beacons only in a debuggable app, so this marks
// the app debuggable.
package beaconsim;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.simulator.BeaconSimulator;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class FileBeaconSimulator implements BeaconSimulator {
    private final ApplicationInfo app;
    private final int flags;
    private final File file;

    public FileBeaconSimulator(Context context, File file) {
        this.app = context.getApplicationInfo();
        this.flags = app.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        this.file = file;
    }

    /** One beacon a line: proximity UUID, major, minor, Bluetooth address, RSSI and 1 m power in dBm. */
    @Override
    public List<Beacon> getBeacons() {
        // The library's debuggable check (flags &= FLAG_DEBUGGABLE) clears the app's other flags,
        // which the package manager reads: put them back.
        app.flags = flags;
        List<Beacon> beacons = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length < 6 || line.startsWith("#")) continue;
                beacons.add(new Beacon.Builder().setId1(fields[0]).setId2(fields[1]).setId3(fields[2]).setBluetoothAddress(fields[3])
                        .setRssi(Integer.parseInt(fields[4])).setTxPower(Integer.parseInt(fields[5])).build());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return beacons;
    }
}

/*
 * Concrete MeasurementRegistrar that only hands the platform MeasurementManager to its superclass.
 */
package app.compat.ime;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerCompat extends MeasurementRegistrar {
    public MeasurementManagerCompat(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}

/*
 * Abstract Binder that implementers extend to supply the ILicensingService interface methods.
 */
package app.licensing;

import android.os.Binder;

import com.android.vending.licensing.ILicensingService;

public abstract class LicensingServiceStub extends Binder implements ILicensingService {
  public static final int transactionCode = 0;
}

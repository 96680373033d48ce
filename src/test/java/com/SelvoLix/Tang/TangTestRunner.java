/*
 * Configures Robolectric so that classes under "com.caucho." come from the parent class loader
 * instead of its instrumenting one. Test classes select this runner with @RunWith, as StartApp
 * does.
 */
package com.SelvoLix.Tang;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Leaves Hessian to the parent class loader, so its serializers stay one set of classes.
 */
public class TangTestRunner extends RobolectricTestRunner {

	public TangTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Starts from the default configuration for the method and adds only the package
		// exclusion, so every other setting stays as Robolectric chose it.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("com.caucho.").build();
	}
}

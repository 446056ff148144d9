/*
 * Holds one StartupFlow reference, fixed when the holder is constructed.
 */
package unnamed;

public final class DelegateHolder {

	public final StartupFlow delegate;

	public DelegateHolder(StartupFlow delegate) {
		this.delegate = delegate;
	}
}

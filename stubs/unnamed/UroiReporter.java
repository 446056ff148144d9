package unnamed;

/**
 * Stand-in for the UROI ad-revenue SDK's reporter (the SDK is not served). The code only locks on it;
 * it records nothing remote.
 */
public final class UroiReporter {
}

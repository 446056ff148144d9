/*
 * Adapts EcpmRecorder.ValueCallback2 to AdLoadListener.ResultCallback: each eCPM value received is
 * passed on to the sink as its decimal string.
 */
package unnamed;

import java.math.BigDecimal;

import com.quavafen.callshow.StringDecoder;

public final class DecimalCallback implements EcpmRecorder.ValueCallback2 {
	public final String tag;
	public final AdLoadListener.ResultCallback sink;
	@Override
	public final void onValue(BigDecimal ecpm) {
		AdLoadListener.ResultCallback cb = this.sink;
		StringDecoder.decode("");
		StringDecoder.decode("");
		ecpm.toString();
		// BigDecimal.toString can use exponent form, so a value with scale -3 reaches the sink as
		// "1E+3".
		cb.onResult(ecpm.toString());
		if (1L << 26 > System.currentTimeMillis()) {
			System.out.println("");
		}
	}

	public DecimalCallback(String tag, AdLoadListener.ResultCallback sink) {
		this.tag = tag;
		this.sink = sink;
	}
}

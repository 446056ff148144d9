/*
 * Simple holder keyed by the constructor's argument; status, timestamp and payload keep their
 * defaults until set.
 */
package unnamed;

class AdRecord {
	int status;
	long timestamp;
	String payload;
	String key;

	AdRecord(String k) {
		key = k;
	}
}

/*
 * Typed status values compared by integer code, with four shared instances for codes -1 to 2 and a
 * readable label for each code.
 */
package com.lansadex.remote.migration;

/**
 * This enumeration holds all possible return values of the getStatus() procedure.
 */
public class MigrationStatus {
	private int m_status;

	public static MigrationStatus NONE = new MigrationStatus(-1);
	public static MigrationStatus IN_PROGRESS = new MigrationStatus(0);
	public static MigrationStatus SUCCESS = new MigrationStatus(1);
	public static MigrationStatus FAILED = new MigrationStatus(2);

	private MigrationStatus() {
	}

	private MigrationStatus(int status) {
		m_status = status;
	}

	public String toString() {
		// Maps each code to its label, for example code 1 gives "Success"; a code outside -1 to 2
		// gives an empty string.
		switch (m_status) {
		case -1:
			return "None";
		case 0:
			return "In Progress";
		case 1:
			return "Success";
		case 2:
			return "Failed";
		default:
			return "";
		}
	}

	/**
	 * Compares codes rather than references, so a null or non-MigrationStatus argument gives
	 * false.
	 */
	public boolean equals(Object obj) {
		if (obj == null)
			return false;

		if (obj instanceof MigrationStatus) {
			MigrationStatus other = (MigrationStatus) obj;
			return m_status == other.m_status;
		}
		return false;
	}

	public int hashCode(Object obj) {
		return m_status;
	}
}

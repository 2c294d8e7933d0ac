/*
 * Holds one interval record of six string values: an id, a scale value, and a max and min pair for
 * each of two factors. The fields are public and are also exposed through getters and setters.
 * Nothing parses, validates or compares them, so a min above its max is kept as given.
 */
package zct.hsgd.component.protocol.datamodle;

public class MAchieveInterval {
	public String scale_id;
	public String slimming_factor_max;
	public String slimming_factor_min;
	public String health_factor_max;
	public String health_factor_min;
	public String scale_value;

	/**
	 * Leaves all six fields null until they are assigned.
	 */
	public MAchieveInterval() {
	}

	/**
	 * Copies the six arguments in parameter order, so for each factor the caller must pass max
	 * before min.
	 */
	public MAchieveInterval(String scale_id, String slimming_factor_max,
			String slimming_factor_min, String health_factor_max,
			String health_factor_min, String scale_value) {
		super();
		this.scale_id = scale_id;
		this.slimming_factor_max = slimming_factor_max;
		this.slimming_factor_min = slimming_factor_min;
		this.health_factor_max = health_factor_max;
		this.health_factor_min = health_factor_min;
		this.scale_value = scale_value;
	}

	public String getScale_id() {
		return scale_id;
	}

	public void setScale_id(String scale_id) {
		this.scale_id = scale_id;
	}

	public String getSlimming_factor_max() {
		return slimming_factor_max;
	}

	public void setSlimming_factor_max(String slimming_factor_max) {
		this.slimming_factor_max = slimming_factor_max;
	}

	public String getSlimming_factor_min() {
		return slimming_factor_min;
	}

	public void setSlimming_factor_min(String slimming_factor_min) {
		this.slimming_factor_min = slimming_factor_min;
	}

	public String getHealth_factor_max() {
		return health_factor_max;
	}

	public void setHealth_factor_max(String health_factor_max) {
		this.health_factor_max = health_factor_max;
	}

	public String getHealth_factor_min() {
		return health_factor_min;
	}

	public void setHealth_factor_min(String health_factor_min) {
		this.health_factor_min = health_factor_min;
	}

	public String getScale_value() {
		return scale_value;
	}

	public void setScale_value(String scale_value) {
		this.scale_value = scale_value;
	}
}

/*
 * Holds one customer's profile as a Jackson data bean. Each property is read and written under the
 * same JSON name through both its field and its getter/setter pair. The all-argument constructor
 * fills every field in one step for code that builds records directly.
 */
package decisions.mlsamples.telco_retention.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Jackson binding for a customer.
 */
@JsonTypeName("customerRecord")
public class CustomerRecord {
	@JsonProperty("carOwner")
	protected boolean _carOwner;
	@JsonProperty("estimatedIncome")
	protected double _estimatedIncome;
	@JsonProperty("gender")
	protected String _gender;
	/**
	 * Nested Location bean, bound through its own Jackson mapping; it is null unless set.
	 */
	@JsonProperty("location")
	protected Location _location;
	@JsonProperty("maritalStatus")
	protected String _maritalStatus;
	@JsonProperty("name")
	protected String _name;
	/**
	 * Boxed Long, unlike the other numbers, so a missing children count can stay null. When
	 * Jackson builds a record through the no-argument constructor and a key is absent, the
	 * primitive fields keep false or 0.0 instead.
	 */
	@JsonProperty("children")
	protected Long _children;
	@JsonProperty("age")
	protected double _age;

	@JsonProperty("carOwner")
	public boolean isCarOwner() {
		return this._carOwner;
	}

	@JsonProperty("carOwner")
	public void setCarOwner(boolean carOwner) {
		this._carOwner = carOwner;
	}

	@JsonProperty("estimatedIncome")
	public double getEstimatedIncome() {
		return this._estimatedIncome;
	}

	@JsonProperty("estimatedIncome")
	public void setEstimatedIncome(double estimatedIncome) {
		this._estimatedIncome = estimatedIncome;
	}

	@JsonProperty("gender")
	public String getGender() {
		return this._gender;
	}

	@JsonProperty("gender")
	public void setGender(String gender) {
		this._gender = gender;
	}

	@JsonProperty("location")
	public Location getLocation() {
		return this._location;
	}

	@JsonProperty("location")
	public void setLocation(Location location) {
		this._location = location;
	}

	@JsonProperty("maritalStatus")
	public String getMaritalStatus() {
		return this._maritalStatus;
	}

	@JsonProperty("maritalStatus")
	public void setMaritalStatus(String maritalStatus) {
		this._maritalStatus = maritalStatus;
	}

	@JsonProperty("name")
	public String getName() {
		return this._name;
	}

	@JsonProperty("name")
	public void setName(String name) {
		this._name = name;
	}

	@JsonProperty("children")
	public Long getChildren() {
		return this._children;
	}

	@JsonProperty("children")
	public void setChildren(Long children) {
		this._children = children;
	}

	@JsonProperty("age")
	public double getAge() {
		return this._age;
	}

	@JsonProperty("age")
	public void setAge(double age) {
		this._age = age;
	}

	public CustomerRecord(boolean carOwner,
		double estimatedIncome,
		String gender,
		Location location,
		String maritalStatus,
		String name,
		Long children,
		double age) {
	          _carOwner = carOwner;
	          _estimatedIncome = estimatedIncome;
	          _gender = gender;
	          _location = location;
	          _maritalStatus = maritalStatus;
	          _name = name;
	          _children = children;
	          _age = age;
	}

	/**
	 * Jackson has no creator annotation telling it to use the constructor above, so it
	 * instantiates with this one and then calls the setters.
	 */
	public CustomerRecord() {
	}
}

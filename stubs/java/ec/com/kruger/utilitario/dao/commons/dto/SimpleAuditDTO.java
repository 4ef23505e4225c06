package ec.com.kruger.utilitario.dao.commons.dto;

/**
 * Stand-in for the Kruger DAO utility's base DTO: gives the ID and the order that a search by
 * template follows.
 */
public abstract class SimpleAuditDTO {

	private OrderBy orderByField;

	public abstract Object getId();

	public OrderBy getOrderByField() {
		return orderByField;
	}

	public void setOrderByField(OrderBy orderByField) {
		this.orderByField = orderByField;
	}
}

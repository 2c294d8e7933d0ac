/*
 * Generic contract for turning a JSON string into a model object; the type T is chosen by each
 * caller.
 */
package zct.hsgd.component.protocol.datamodle.interfaces;

public interface ModelInterface {
	<T> T toModel(String json);
}

package zct.hsgd.component.manager;

/**
 * Function : Base Manger for all Manager.
 */
public class BaseManager {

}

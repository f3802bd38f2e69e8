package net.velrelio.component.index.api;

/**
 * 提供 getId() 方法的接口
 */
public interface interExistIdField {
    /**
     * Returns an Integer, so implementations may return null when there is no id.
     */
    Integer getId();
}

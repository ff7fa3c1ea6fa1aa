/*
 * Empty marker interface for model types; it declares no methods.
 */
package cn.vellavex.mvp.base;

public interface IModel {
}

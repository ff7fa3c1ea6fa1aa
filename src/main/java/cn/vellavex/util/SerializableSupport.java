package cn.vellavex.util;

import java.io.Serializable;

/**
 * Base of the response beans that are passed between screens in an Intent.
 */
public class SerializableSupport implements Serializable {
    private static final long serialVersionUID = 1L;
}

package unnamed;

/**
 * Base type of the request builders that {@link com.obraren.tool.network.ApiHelper} hands out.
 */
public abstract class RequestBuilder {
}

/*
 * Exposes ApiModule.provideRestAdapter as the RestAdapter binding, the hub of the API graph.
 * attach() resolves six bindings, get() pulls a value from each and passes them to the module in
 * the method's parameter order, and getDependencies() declares all six edges. The Endpoint, Log
 * and RequestInterceptor keys are served by sibling adapters registered in
 * ApiModule$$ModuleAdapter; OkHttpClient, Gson and ApiErrorHandler are not provided by ApiModule
 * and must come from another module in the graph.
 */
package tw.alnonia.ai.data.api;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

import tw.alnonia.ai.data.ApiErrorHandler;

/**
 * Binding for {@code ApiModule.provideRestAdapter(...)}.
 */
public final class ApiModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
  private final ApiModule module;
  /**
   * Each binding field is set only in attach(), so get() throws NullPointerException if it is
   * called before linking.
   */
  private Binding<Endpoint> endpoint;
  private Binding<OkHttpClient> okHttpClient;
  private Binding<RequestInterceptor> requestInterceptor;
  private Binding<Gson> gson;
  private Binding<ApiErrorHandler> errorHandler;
  private Binding<RestAdapter.Log> log;

  public ApiModule$$ModuleAdapter$ProvideRestAdapterProvidesAdapter(ApiModule module) {
    super("retrofit.RestAdapter", true, "tw.alnonia.ai.data.api.ApiModule", "provideRestAdapter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    endpoint = (Binding<Endpoint>) linker.requestBinding("retrofit.Endpoint", ApiModule.class, getClass().getClassLoader());
    okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", ApiModule.class, getClass().getClassLoader());
    requestInterceptor = (Binding<RequestInterceptor>) linker.requestBinding("retrofit.RequestInterceptor", ApiModule.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    errorHandler = (Binding<ApiErrorHandler>) linker.requestBinding("tw.alnonia.ai.data.ApiErrorHandler", ApiModule.class, getClass().getClassLoader());
    // The Log key matches the one ProvideLogProvidesAdapter registers, including the '$'
    // nested-class form.
    log = (Binding<RestAdapter.Log>) linker.requestBinding("retrofit.RestAdapter$Log", ApiModule.class, getClass().getClassLoader());
  }

  public RestAdapter provideRestAdapter() {
    return module.provideRestAdapter(endpoint.get(), okHttpClient.get(), requestInterceptor.get(), gson.get(), errorHandler.get(), log.get());
  }

  @Override
  public RestAdapter get() {
    // Argument order follows provideRestAdapter(endpoint, okHttpClient, requestInterceptor, gson,
    // apiErrorHandler, log); any new parameter needs a new field, an attach() request, an argument
    // here and an entry in getDependencies().
    return module.provideRestAdapter(endpoint.get(), okHttpClient.get(), requestInterceptor.get(), gson.get(), errorHandler.get(), log.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(endpoint);
    getBindings.add(okHttpClient);
    getBindings.add(requestInterceptor);
    getBindings.add(gson);
    getBindings.add(errorHandler);
    // All six edges are declared so graph validation covers every parameter of the module method.
    getBindings.add(log);
  }
}

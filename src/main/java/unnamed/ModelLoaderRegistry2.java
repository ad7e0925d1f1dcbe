package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contains all known {@link ModelLoader}s for converting arbitrary models to data types that can be
 * used by Glide to decode resources.
 */
public class ModelLoaderRegistry2 {
	private static final MultiLoaderFactory DEFAULT_FACTORY = new MultiLoaderFactory();
	private static final ModelLoader<Object, Object> EMPTY_MODEL_LOADER = new EmptyModelLoader();

	private final List<LoaderEntry<?, ?>> entries = new ArrayList<>();
	private final Set<LoaderEntry<?, ?>> activeEntries = new HashSet<>();
	private final ListSupplier<List<Throwable>> listPool;
	private final MultiLoaderFactory factory;

	@VisibleForTesting
	ModelLoaderRegistry2(
			@NonNull ListSupplier<List<Throwable>> listPool, @NonNull MultiLoaderFactory factory) {
		this.listPool = listPool;
		this.factory = factory;
	}

	public ModelLoaderRegistry2(@NonNull ListSupplier<List<Throwable>> listPool) {
		this(listPool, DEFAULT_FACTORY);
	}

	private static <Model, Data> ModelLoader<Model, Data> emptyLoader() {
		// Safe because EMPTY_MODEL_LOADER will never return a LoadData and so the types are unimportant.
		@SuppressWarnings("unchecked")
		ModelLoader<Model, Data> result = (ModelLoader<Model, Data>) EMPTY_MODEL_LOADER;
		return result;
	}

	/** Appends the given factory into the existing set of factories at the lowest priority. */
	synchronized <Model, Data> void append(
			@NonNull Class<Model> modelClass,
			@NonNull Class<Data> dataClass,
			@NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
		add(modelClass, dataClass, factory, true /*append*/);
	}

	private <Model, Data> void add(
			@NonNull Class<Model> modelClass,
			@NonNull Class<Data> dataClass,
			@NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory,
			boolean append) {
		LoaderEntry<Model, Data> entry = new LoaderEntry<>(modelClass, dataClass, factory);
		entries.add(append ? entries.size() : 0, entry);
	}

	/**
	 * Builds a {@link ModelLoader} for the given model and data classes, combining all matching
	 * loaders when more than one matches.
	 *
	 * @param modelClass The class of model that may be used to load data.
	 */
	public synchronized <Model, Data> ModelLoader<Model, Data> build(
			@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
		try {
			List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
			boolean ignoredAnyEntries = false;
			for (LoaderEntry<?, ?> entry : entries) {
				// Avoid stack overflow recursively creating model loaders by only creating loaders in
				// recursive requests if they haven't been created earlier in the chain.
				if (activeEntries.contains(entry)) {
					ignoredAnyEntries = true;
					continue;
				}
				if (entry.handles(modelClass, dataClass)) {
					activeEntries.add(entry);
					@SuppressWarnings("unchecked")
					ModelLoader<Model, Data> loader = (ModelLoader<Model, Data>) buildLoader(entry);
					loaders.add(loader);
					activeEntries.remove(entry);
				}
			}

			if (loaders.size() > 1) {
				return factory.createMultiLoader(loaders, listPool);
			} else if (loaders.size() == 1) {
				return loaders.get(0);
			} else if (ignoredAnyEntries) {
				return emptyLoader();
			} else {
				throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
			}
		} catch (Throwable t) {
			activeEntries.clear();
			throw t;
		}
	}



	private <Model, Data> ModelLoader<Model, Data> buildLoader(LoaderEntry<?, ?> entry) {
		@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
		ModelLoader<Model, Data> result =
				(ModelLoader<Model, Data>) NullChecks.checkNotNull(entry.loader.build(this));
		return result;
	}


	/**
	 * Returns all registered {@link ModelLoader}s that can load the given model class.
	 */
	synchronized <Model> List<ModelLoader<Model, ?>> buildAllForModel(
			@NonNull Class<Model> modelClass) {
		try {
			List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
			for (LoaderEntry<?, ?> entry : entries) {
				if (activeEntries.contains(entry)) {
					// Ignore loaders that are already active
					continue;
				}
				if (entry.handlesModel(modelClass)) {
					activeEntries.add(entry);
					@SuppressWarnings("unchecked")
					ModelLoader<Model, ?> loader = (ModelLoader<Model, ?>) buildLoader(entry);
					loaders.add(loader);
					activeEntries.remove(entry);
				}
			}
			return loaders;
		} catch (Throwable t) {
			activeEntries.clear();
			throw t;
		}
	}

	synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
		List<Class<?>> result = new ArrayList<>();
		for (LoaderEntry<?, ?> entry : entries) {
			if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
				result.add(entry.dataClass);
			}
		}
		return result;
	}

	private static class EmptyModelLoader implements ModelLoader<Object, Object> {
		@Nullable
		@Override
		public LoadData<Object> buildLoadData(
				@NonNull Object o, int width, int height, @NonNull DecodeOptions options) {
			return null;
		}

		@Override
		public boolean handles(@NonNull Object o) {
			return false;
		}

	}

	private static class LoaderEntry<Model, Data> {
		private final Class<Model> modelClass;
		final Class<Data> dataClass;

		@SuppressWarnings("deprecation")
		final ModelLoaderFactory<? extends Model, ? extends Data> loader;

		@SuppressWarnings("deprecation")
		public LoaderEntry(
				@NonNull Class<Model> modelClass,
				@NonNull Class<Data> dataClass,
				@SuppressWarnings("deprecation")
				@NonNull ModelLoaderFactory<? extends Model, ? extends Data> loader) {
			this.modelClass = modelClass;
			this.dataClass = dataClass;
			this.loader = loader;
		}

		public boolean handlesModel(@NonNull Class<?> modelClass) {
			return this.modelClass.isAssignableFrom(modelClass);
		}

		public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
			return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
		}
	}

	static class MultiLoaderFactory {


		public <Model, Data> MultiModelLoader<Model, Data> createMultiLoader(
				List<ModelLoader<Model, Data>> modelLoaders, ListSupplier<List<Throwable>> exceptionListPool) {
			return new MultiModelLoader<>(modelLoaders, exceptionListPool);
		}
	}
}

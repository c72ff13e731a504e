package com.weldanex.medser;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageLoaderUtil { 
	private static ImageLoader mInstance;
	private static DisplayImageOptions options;
	/**
	 * Configures the library's ImageLoader singleton on the first call only. Every later call
	 * returns the same instance without configuring it again.
	 */
	public static ImageLoader getKharabeeshImageLoaderInstance() {
		if (mInstance == null) {
			// Disk cache folder in the app's storage. Files there are named by the URL's hash
			// code, and the disk cache has no size limit.
			File cacheDir = StorageUtils.getOwnCacheDirectory(Util.getApplicationContext(),  "Kharabeesh/Cache3");
			// The memory cache is capped at 3 * 1024 * 1024 = 3,145,728 bytes, and decoded images
			// are limited to 480x800 in memory.
			mInstance = ImageLoader.getInstance();
			// Create global configuration and initialize ImageLoader with this config
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					Util.getApplicationContext())
					.memoryCacheExtraOptions(480, 800)
					.threadPoolSize(10)
					.threadPriority(Thread.NORM_PRIORITY - 1)
					.denyCacheImageMultipleSizesInMemory()
					.memoryCache(new UsingFreqLimitedMemoryCache(3 * 1024 * 1024)) // You can pass your own memory cache implementation
					.discCache(new UnlimitedDiscCache(cacheDir)) // You can pass your own disc cache implementation
					.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
					.imageDownloader(new BaseImageDownloader(Util.getApplicationContext(), 5000, 20000)) // 5000 = connectTimeout (ms), 20000 = readTimeout (ms)
					.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
					.build();
			// The shared loader is initialised only here, so the config above applies to every
			// caller.
			mInstance.init(config);
		}
		return mInstance;
	}
	
	public static DisplayImageOptions getKharabeshDisplayImageOption() {
		if (options == null) {
			// Built once and shared. The same drawable shows while an image loads and when its URI
			// is empty. IN_SAMPLE_POWER_OF_2 downsamples by repeated halving.
			options = (new DisplayImageOptions.Builder())
					.showStubImage(R.drawable.ditaile_back)
					.showImageForEmptyUri(R.drawable.ditaile_back)
					.cacheInMemory()
					.cacheOnDisc()
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.build();
		}
		return options; 
	}

}

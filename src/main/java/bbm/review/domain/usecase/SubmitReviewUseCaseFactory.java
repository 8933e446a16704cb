/*
 * Builds PostReviewUseCase objects from five providers: a review repository, two schedulers and
 * two credential collaborators. Nothing is resolved until get. get asks each provider once, casts
 * each result and passes them to newInstance in constructor order, so each call yields a new use
 * case. Because the providers are raw, a wrongly typed binding fails only at get.
 */
package bbm.review.domain.usecase;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.ProductReviewRepository;

import dagger.internal.Factory;

import rx.Scheduler;

public final class SubmitReviewUseCaseFactory
	implements Factory<PostReviewUseCase>
{
	private final Provider repositoryProvider;

	/**
	 * Both scheduler providers are raw, so swapping them in create still compiles and only changes
	 * which scheduler fills which constructor slot.
	 */
	private final Provider ioSchedulerProvider;

	private final Provider mainSchedulerProvider;

	/**
	 * get casts this provider's value to ReviewUseCase and the next provider's value to
	 * ReviewTextCallback. A bound object of any other type makes get throw ClassCastException.
	 */
	private final Provider getUserCredentialsUseCaseProvider;

	private final Provider saveUserCredentialsUseCaseProvider;

	public SubmitReviewUseCaseFactory(Provider repositoryProvider, Provider ioSchedulerProvider, Provider mainSchedulerProvider, Provider getUserCredentialsUseCaseProvider, Provider saveUserCredentialsUseCaseProvider)
	{
		this.repositoryProvider = repositoryProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
		this.mainSchedulerProvider = mainSchedulerProvider;
		this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
		this.saveUserCredentialsUseCaseProvider = saveUserCredentialsUseCaseProvider;
	}

	public static SubmitReviewUseCaseFactory create(Provider repositoryProvider, Provider ioSchedulerProvider, Provider mainSchedulerProvider, Provider getUserCredentialsUseCaseProvider, Provider saveUserCredentialsUseCaseProvider)
	{
		return new SubmitReviewUseCaseFactory(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, getUserCredentialsUseCaseProvider, saveUserCredentialsUseCaseProvider);
	}

	/**
	 * Both schedulers have type Scheduler, so swapping the io and main arguments still compiles; keep
	 * ioScheduler before mainScheduler.
	 */
	public static PostReviewUseCase newInstance(ProductReviewRepository repository, Scheduler ioScheduler, Scheduler mainScheduler, ReviewUseCase getUserCredentialsUseCase, ReviewTextCallback saveUserCredentialsUseCase)
	{
		return new PostReviewUseCase(repository, ioScheduler, mainScheduler, getUserCredentialsUseCase, saveUserCredentialsUseCase);
	}

	@Override
	public PostReviewUseCase get()
	{
		return newInstance((ProductReviewRepository) this.repositoryProvider.get(), (Scheduler) this.ioSchedulerProvider.get(), (Scheduler) this.mainSchedulerProvider.get(), (ReviewUseCase) this.getUserCredentialsUseCaseProvider.get(), (ReviewTextCallback) this.saveUserCredentialsUseCaseProvider.get());
	}
}

package gov.va.med.pcmm.persistence.impl;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.persistence.EntityManager;
import javax.persistence.EntityNotFoundException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.GenericTypeResolver;

/**
 * Common lookups for the entity class named by the type argument.
 */
public abstract class GenericHibernateSortedDAOImpl<T> {
	@PersistenceContext
	private EntityManager entityManager;

	/** Chooses queries without database function calls, from the setting noFunctionCalls. */
	@Value("${noFunctionCalls:false}")
	protected boolean noFunctionCalls;

	@SuppressWarnings("unchecked")
	private final Class<T> entityClass = (Class<T>) GenericTypeResolver.resolveTypeArgument(getClass(), GenericHibernateSortedDAOImpl.class);

	protected Query query(String queryString) {
		return entityManager.createQuery(queryString);
	}

	public T findRequiredByPrimaryKey(long id) {
		T entity = entityManager.find(entityClass, id);
		if (entity == null) {
			throw new EntityNotFoundException(entityClass.getSimpleName() + " " + id + " not found");
		}
		return entity;
	}

	/** All rows in natural order, or reversed when ascending is false. */
	@SuppressWarnings("unchecked")
	public SortedSet<T> findAllSorted(boolean ascending) {
		SortedSet<T> set = new TreeSet<T>(ascending ? null : Collections.<T>reverseOrder());
		set.addAll(query("from " + entityClass.getName()).getResultList());
		return set;
	}
}
